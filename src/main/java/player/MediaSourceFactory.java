/*
 * Builds a progressive playback source for a Uri and turns path strings into Uris.
 * createMediaSource assembles a user agent from the app's package name, version name and Android
 * release. It passes that user agent, together with the shared bandwidth estimator from
 * PlayerDefaults, into a data stream factory. The Uri is then wrapped in a media entry with empty
 * lists and metadata, and a ProgressiveSource is built from that entry, the factory, a
 * format-reader callback, a retry policy and no content protection.
 */
package player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.m_2;
import androidx.activity.n_2;
import androidx.activity.p;

import com.valneria.batterycharging.batteryanimation.ethenity.utils.MyApplication;

import drm.ContentProtection;

import extraction.PermissionRequestCallback;

import formats.FormatReaders;

import java.io.File;
import java.util.Collections;
import java.util.List;

import playback.EntryMetadata;
import playback.MediaEntry;

import source.PlayableSource;
import source.ProgressiveSource;

import upstream.BandwidthEstimator;
import upstream.DataStreamFactory;
import upstream.RetryPolicy;

import util.DeviceInfo;

public final class MediaSourceFactory implements PlayerDefaults {
    public final p backPressedDispatcher = new p();

    public final PlayableSource createMediaSource(Uri uri) {
        ProgressiveSource mediaSource;
        this.backPressedDispatcher.getClass();
        // A null Uri yields a null source rather than an exception.
        if (uri == null) {
            mediaSource = null;
        } else {
            TextUtils.isEmpty(uri.getScheme());
            Context applicationContext = MyApplication.instance.getApplicationContext();
            Context applicationContext2 = MyApplication.instance.getApplicationContext();
            String packageName = applicationContext2.getPackageName();
            int sdkLevel = DeviceInfo.sdkLevel;
            // versionName stays "?" when the package lookup fails, so the user agent is still
            // built.
            String versionName = "?";
            try {
                String packageName2 = applicationContext2.getPackageName();
                versionName = applicationContext2.getPackageManager().getPackageInfo(packageName2, 0).versionName;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            String release = Build.VERSION.RELEASE;
            // User agent: "<package>/<version> (Linux;Android <release>) ExoPlayerLib/2.15.1"
            String userAgent = m_2.d(n_2.b(m_2.a(release, m_2.a(versionName, m_2.a(packageName, 38))), packageName, "/", versionName, " (Linux;Android "), release, ") ExoPlayerLib/2.15.1");
            BandwidthEstimator bandwidthEstimator = defaultConfig;
            DataStreamFactory dataStreamFactory = new DataStreamFactory(applicationContext, userAgent, bandwidthEstimator);
            FormatReaders formatReaders = new FormatReaders();
            PermissionRequestCallback permissionRequestCallback = new PermissionRequestCallback(formatReaders);
            RetryPolicy retryPolicy = new RetryPolicy();
            int fieldId = MediaEntry.FIELD_ID;
            Collections.emptyList();
            Collections.emptyMap();
            List emptyList = Collections.emptyList();
            List emptyList2 = Collections.emptyList();
            // The entry carries only the Uri; the other properties are null or empty lists.
            MediaEntry.Properties properties = new MediaEntry.Properties(uri, null, null, null, emptyList, null, emptyList2, null);
            MediaEntry mediaEntry = new MediaEntry("", new MediaEntry.Clipping(0, Long.MIN_VALUE, false, false, false), properties, new MediaEntry.LiveOffsets(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), EntryMetadata.EMPTY);
            mediaSource = new ProgressiveSource(mediaEntry, dataStreamFactory, permissionRequestCallback, ContentProtection.NONE, retryPolicy, 1048576);
        }
        return mediaSource;
    }

    public static Uri toUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return (path.startsWith("http") || path.startsWith("asset:///") || path.startsWith("content://")) ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
