// Stand-in for the Huawei game service GameSummary (not served): the local game's summary; the
// fragments only pass it on.
package com.huawei.hms.jos.games.gamesummary;

public class GameSummary {
    private final String packageName;

    public GameSummary(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "GameSummary{" + packageName + "}";
    }
}
