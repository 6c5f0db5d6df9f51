package appmy.kid.memory;

// the app's globals, shared by every screen
public class ApplicationGParams {

	// card sets: the category screen sets g_ItemName to one of them, the game reads it
	public static final String g_number = "number";
	/**
	 * The spelling is used as it stands; MainActivity compares g_ItemName to these constants with
	 * ==, so it must hold one of them by reference.
	 */
	public static final String g_annimal = "annimal";
	public static final String g_fruit = "fruit";
	public static final String g_transportation = "transportation";
	/**
	 * Null or any other value falls back to the numbers set.
	 */
	public static String g_ItemName;

	// "easy", "medium" or "hard", always one of these literals
	public static String g_optionLevel;

	public static boolean m_bSoundOn = true;
	public static int m_successtimes = 0;
	public static Utils m_utils = new Utils();
}
