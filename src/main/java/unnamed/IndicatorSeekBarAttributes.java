/*
 * Maps forty named index fields onto positions in one int array. Each field, from
 * IndicatorSeekBar_isb_clear_default_padding (0) through IndicatorSeekBar_isb_user_seekable (39),
 * is an index into IndicatorSeekBar, so the array value at that index belongs to the field of the
 * same name. Nothing is computed here; the class only holds these static tables.
 */
package unnamed;

/**
 * The class is abstract and has only static members, so callers use it through its fields alone.
 */
public abstract class IndicatorSeekBarAttributes {
	/**
	 * Index values run 0, 1, 2 and so on in declaration order with no gaps or repeats, which keeps
	 * every index inside the array below. These fields are not final, so Java does not treat them
	 * as compile-time constants: they cannot label a switch case, and any assignment at run time
	 * is seen by every later reader.
	 */
	public static int IndicatorSeekBar_isb_clear_default_padding = 0;
	public static int IndicatorSeekBar_isb_indicator_color = 1;
	public static int IndicatorSeekBar_isb_indicator_content_layout = 2;
	public static int IndicatorSeekBar_isb_indicator_text_color = 3;
	public static int IndicatorSeekBar_isb_indicator_text_size = 4;
	public static int IndicatorSeekBar_isb_indicator_top_content_layout = 5;
	public static int IndicatorSeekBar_isb_longclick = 6;
	public static int IndicatorSeekBar_isb_longclick_time = 7;
	public static int IndicatorSeekBar_isb_max = 8;
	public static int IndicatorSeekBar_isb_min = 9;
	public static int IndicatorSeekBar_isb_only_thumb_draggable = 10;
	public static int IndicatorSeekBar_isb_progress = 11;
	public static int IndicatorSeekBar_isb_progress_value_float = 12;
	public static int IndicatorSeekBar_isb_r2l = 13;
	public static int IndicatorSeekBar_isb_seek_smoothly = 14;
	public static int IndicatorSeekBar_isb_show_indicator = 15;
	public static int IndicatorSeekBar_isb_show_thumb_text = 16;
	public static int IndicatorSeekBar_isb_show_tick_marks_type = 17;
	public static int IndicatorSeekBar_isb_show_tick_texts = 18;
	public static int IndicatorSeekBar_isb_thumb_adjust_auto = 19;
	public static int IndicatorSeekBar_isb_thumb_color = 20;
	public static int IndicatorSeekBar_isb_thumb_drawable = 21;
	public static int IndicatorSeekBar_isb_thumb_size = 22;
	public static int IndicatorSeekBar_isb_thumb_text_color = 23;
	public static int IndicatorSeekBar_isb_tick_marks_color = 24;
	public static int IndicatorSeekBar_isb_tick_marks_drawable = 25;
	public static int IndicatorSeekBar_isb_tick_marks_ends_hide = 26;
	public static int IndicatorSeekBar_isb_tick_marks_size = 27;
	public static int IndicatorSeekBar_isb_tick_marks_swept_hide = 28;
	public static int IndicatorSeekBar_isb_tick_texts_array = 29;
	public static int IndicatorSeekBar_isb_tick_texts_color = 30;
	public static int IndicatorSeekBar_isb_tick_texts_size = 31;
	public static int IndicatorSeekBar_isb_tick_texts_typeface = 32;
	public static int IndicatorSeekBar_isb_ticks_count = 33;
	public static int IndicatorSeekBar_isb_track_background_color = 34;
	public static int IndicatorSeekBar_isb_track_background_size = 35;
	public static int IndicatorSeekBar_isb_track_progress_color = 36;
	public static int IndicatorSeekBar_isb_track_progress_size = 37;
	public static int IndicatorSeekBar_isb_track_rounded_corners = 38;
	/**
	 * This is the last index, and 39 equals IndicatorSeekBar.length - 1, the highest legal
	 * position.
	 */
	public static int IndicatorSeekBar_isb_user_seekable = 39;
	/**
	 * The array has forty entries, one per index field, and its values rise by exactly one per
	 * slot. For example, IndicatorSeekBar[IndicatorSeekBar_isb_max] is the ninth entry, 2130969358
	 * + 8 = 2130969366. Adding or removing an entry shifts the position of every later one, so the
	 * index fields after it must be renumbered to match.
	 */
	public static int[] IndicatorSeekBar = {2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363,
			2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
			2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381,
			2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
			2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397};

}
