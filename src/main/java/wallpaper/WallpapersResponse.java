/*
 * Gson model for the wallpaper list response; status is compared with the string "true".
 */
package wallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpapersResponse implements Serializable {
	@SerializedName("status")
	String status;
	
	@SerializedName("album_images")
	ArrayList<WallpaperItem> albumImages;
}
