// Stand-in for the Huawei game service Player (not served); only the members this app calls.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;

    public Player(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
