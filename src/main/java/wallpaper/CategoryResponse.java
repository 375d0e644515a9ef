/*
 * Gson model for a response whose "category" JSON array becomes CategoryItem objects.
 */
package wallpaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryResponse implements Serializable {
	
	@SerializedName("category")
	ArrayList<CategoryItem> category;
}
