// Stand-in: an empty class of the SDK 36 name that Robolectric 4.18.1's wallpaper shadow names, so it loads at sdk 35. Tests only.
package android.app.wallpaper;

/**
 * Has no members, unlike the platform class.
 */
public class WallpaperDescription {
}
