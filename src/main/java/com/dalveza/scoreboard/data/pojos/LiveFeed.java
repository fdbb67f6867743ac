/*
 * Top of the live-feed chain, leading through LiveData to the line score.
 */
package com.dalveza.scoreboard.data.pojos;

public class LiveFeed {
    LiveData liveData;

    public LiveData getLiveData() {
        return liveData;
    }

    public void setLiveData(LiveData liveData) {
        this.liveData = liveData;
    }
}
