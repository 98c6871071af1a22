/* Stand-in for the game's native library libalnenia, which Platform loads with
 * System.loadLibrary("alnenia"). No native method of this code uses it, so it holds nothing. */
