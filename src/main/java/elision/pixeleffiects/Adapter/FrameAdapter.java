/*
 * Supplies a fixed grid of 30 numbered text cells, reusing the TextView the grid hands back for
 * recycling and building a centred one only when there is none, so each cell's label is its
 * position plus one.
 */
package elision.pixeleffiects.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid of Text_screen: cell p stands for the font fonts/f(p+1), in the order that
 * Text_screen's click switch numbers them, and shows that number.
 */
public class FrameAdapter extends BaseAdapter {
    private static final int FONT_COUNT = 30;
    private final Context context;

    public FrameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return FONT_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // Items are 1-based, matching the label: position 0 gives 1 and position 29 gives 30.
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever returns TextViews, so any recycled view is
        // one of its own.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            // 48 dp converted to pixels, for example at density 2.0 a cell is at least 96 px tall.
            cell.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        }
        cell.setText(String.valueOf(position + 1));
        return cell;
    }
}
