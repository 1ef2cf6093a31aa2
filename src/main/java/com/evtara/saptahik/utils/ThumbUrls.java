/*
 * Builds a thumbnail-service URL sized for a view covering viewWidthRatio percent of the screen
 * width. Width is the view width minus hPadding (as dp), times 0.8; height is that width times
 * aspectRatio.
 */
package com.evtara.saptahik.utils;

import android.net.Uri;

import java.util.Locale;

public class ThumbUrls {

  public static String buildThumbUrl(String url, int viewWidthRatio, float aspectRatio, int hPadding) {
    return buildCroppedThumbUrl(url, viewWidthRatio, aspectRatio, hPadding,  false);
  }

  public static String buildCroppedThumbUrl(String url, int viewWidthRatio, float aspectRatio, int hPadding, boolean crop) {

    if (url == null) {
      return null;
    }

    int screenWidth = AppUtils.getScreenWidth();
    int viewWidth = (screenWidth * viewWidthRatio) / 100;
    float scaleFactor = 0.8f;
    // Example: screen 1080, ratio 50 gives 540; hPadding 16 at density 320 gives 32px; (540 - 32)
    // * 0.8 = 406.4, so w=406, and aspect 0.5625 gives h=228.
    float imageWidth = (viewWidth - AppUtils.dpToPx(hPadding)) * scaleFactor;
    int imageHeight = (int) (aspectRatio * imageWidth);

    // Locale.UK keeps the digits ASCII; the source URL is encoded, and crop adds "zc=2", otherwise
    // the URL ends with "&".
    return String.format(Locale.UK, "%s%s&w=%d&h=%d&%s",
            "https://assets-cdn-api.example/thumb.php?src=",
            Uri.encode(url), (int) imageWidth, imageHeight,
            crop ? "zc=2" : "");
  }


}
