// Stand-in for the colour picker library's listener (colorpicker.OnColorSelectedListener).
package colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
