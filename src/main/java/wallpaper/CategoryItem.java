package wallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of CategoryResponse.category: the category's id (used to ask for its wallpapers) and
 * the name shown in its grid cell.
 */
public class CategoryItem implements Serializable {
	@SerializedName("cid")
	public String id;

	@SerializedName("category_name")
	public String name;
}
