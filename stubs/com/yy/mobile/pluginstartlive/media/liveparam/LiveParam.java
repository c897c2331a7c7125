// Stand-in for the host app's encode parameters.
package com.yy.mobile.pluginstartlive.media.liveparam;

public class LiveParam {
    private final int width, height, frameRate, maxRate, curRate, encodeId;

    public LiveParam(int width, int height, int frameRate, int maxRate, int curRate, int encodeId) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.maxRate = maxRate;
        this.curRate = curRate;
        this.encodeId = encodeId;
    }

    public int width() { return width; }

    public int height() { return height; }

    public int frameRate() { return frameRate; }

    public int getMaxRate() { return maxRate; }

    public int getCurRate() { return curRate; }

    public int getEncodeId() { return encodeId; }

    @Override
    public String toString() {
        return "LiveParam(" + width + "x" + height + ", fps=" + frameRate + ", maxRate=" + maxRate
                + ", curRate=" + curRate + ", encodeId=" + encodeId + ")";
    }
}
