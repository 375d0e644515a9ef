package wallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of WallpapersResponse.albumImages: the address of the wallpaper image.
 */
public class WallpaperItem implements Serializable {
	@SerializedName("image")
	public String image;
}
