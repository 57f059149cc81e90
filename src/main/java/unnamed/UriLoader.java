/*
 * Decides whether a content URI is handled and builds the load data for it, in three modes chosen
 * by type. Type 0 loads any media content URI through a UriDataFetcher. Type 1 serves thumbnails
 * for media that is not video, and type 2 serves video thumbnails at a requested frame time. The
 * thumbnail modes query the content resolver and return null when the request does not fit.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class UriLoader implements ModelLoader {
  public final int type;
  public final Context context;

  public UriLoader(Context context, int type) {
    this.type = type;
    // Types 1 and 2 keep the application context, so the loader does not hold on to the one passed
    // in, such as an Activity.
    switch (type) {
      case 1:
        this.context = context.getApplicationContext();
        return;
      case 2:
        this.context = context.getApplicationContext();
        return;
      default:
        this.context = context;
        return;
    }
  }

  @Override
  public final boolean handles(Object model) {
    Uri uri = (Uri) model;
    switch (type) {
      case 0:
        return AndroidCompatUtils.isMediaContentUri(uri);
      case 1:
        // Types 1 and 2 split media URIs by whether any path segment equals video.
        return AndroidCompatUtils.isMediaContentUri(uri) &&
            !uri.getPathSegments().contains("video");
      default:
        return AndroidCompatUtils.isMediaContentUri(uri) &&
            uri.getPathSegments().contains("video");
    }
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height,
                                      LoadOptions options) {
    Uri uri = (Uri) model;
    switch (type) {
      case 0: {
        UriKey key = new UriKey(uri);
        return new LoadData(key, new UriDataFetcher(0, context, uri));
      }
      case 1: {
        // Thumbnails are only served for explicit sizes up to 512x384.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE ||
            width > 512 || height > 384) {
          return null;
        }
        UriKey key = new UriKey(uri);
        ContentResolver contentResolver = context.getContentResolver();
        return new LoadData(
            key,
            FetcherFactory.create(context, uri,
                new ContentWrapper(contentResolver, 1)));
      }
      default:
        // Uses the same size limit as type 1: for example, a 256x256 request passes, but 600x300
        // returns null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE &&
            width <= 512 && height <= 384) {
          Long frameTime = (Long) options.get(VideoOptions.FRAME_TIME);
          // Also requires the frame time option to be exactly -1; if it is absent or holds any
          // other value, the method returns null.
          if (frameTime != null && frameTime.longValue() == -1L) {
            UriKey key = new UriKey(uri);
            ContentResolver contentResolver = context.getContentResolver();
            return new LoadData(
                key,
                FetcherFactory.create(context, uri,
                    new ContentQuery(contentResolver, 2)));
          }
        }
        return null;
    }
  }
}
