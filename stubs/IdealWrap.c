/* Stand-in for libIdealWrap, the native Ideal engine: empty, so that MoTo's
 * System.loadLibrary("IdealWrap") finds a library. The Java calls go to stubs/com/ideal. */
