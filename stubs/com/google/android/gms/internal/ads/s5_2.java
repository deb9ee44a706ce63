// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** A video player listener: the playback events plus the video size. */
public interface s5_2 extends app.ads.PlaybackListener {

    void onVideoSize(int width, int height, int rotation, float pixelRatio);
}
