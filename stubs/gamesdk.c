/*
 * Stand-in for the game's native library "gamesdk", which GameMainActivity loads and which is not
 * part of this project. It exports nothing that Java calls; it lets System.loadLibrary succeed.
 */
int gamesdk_loaded(void) {
    return 1;
}
