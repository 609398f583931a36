/*
 * Simple bean for a player's id, name and two counts, all kept as strings with plain getters and
 * setters.
 */
package com.calralix.professional.model;

public class Player {
    /**
     * Fields start as empty strings, so a Player made with the no-arg constructor returns ""
     * rather than null from every getter until a setter runs.
     */
    public String playerId = "", playerName = "";
    public String playerffCount = "";
    public String playerCompCount = "";

    public Player() {
    }

    /**
     * Copies the four arguments as given, with no checks; passing null replaces the empty-string
     * default with null.
     */
    public Player(String playerId, String playerName, String playerffCount, String playerCompCount) {
        this.playerId = playerId;
        this.playerName = playerName;
        this.playerffCount = playerffCount;
        this.playerCompCount = playerCompCount;
    }

    public String getPlayerffCount() {
        return playerffCount;
    }

    public void setPlayerffCount(String playerffCount) {
        this.playerffCount = playerffCount;
    }

    public String getPlayerCompCount() {
        return playerCompCount;
    }

    public void setPlayerCompCount(String playerCompCount) {
        this.playerCompCount = playerCompCount;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }
}
