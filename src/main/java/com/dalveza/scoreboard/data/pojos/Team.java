package com.dalveza.scoreboard.data.pojos;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A team of one game. The score stays 0 when the feed leaves it out, before the game starts.
 */
public class Team {
    @JsonProperty("abbrev")
    String abbreviation;

    Integer score = 0;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
