/*
 * Holds the storage root path, chosen once at class load, and two three-entry arrays of home
 * background image ids.
 */
package app.common.util;

import android.os.Environment;

import com.vr9.cv62.tvl.R;

import java.io.File;

public class HomeDrawables  {
    public final static String storagePath;

    static {
        String storageFile = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "expresscarpooling";
        // Uses the external storage root only when its state is mounted (compared ignoring case);
        // otherwise falls back to a fixed sdcard path.
        storagePath = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() :
                "/mnt/sdcard";
        String certificatePath = storagePath + "/certificate/";

    }

    /**
     * Three ids each, so valid indexes run from 0 to 2.
     */
    public static int[] bgImages = new int[]{R.mipmap.bg_home_1, R.mipmap.bg_home_2, R.mipmap.bg_home_3};
    public static int[] bgPeopleImages = new int[]{R.mipmap.bg_home_people_1, R.mipmap.bg_home_people_2, R.mipmap.bg_home_people_3};
}
