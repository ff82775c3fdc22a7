package com.nearme.game.sdk.callback;

/**
 * Stand-in for the game-center service's exit callback.
 */
public interface GameExitCallback {
    void exitGame();
}
