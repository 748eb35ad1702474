/*
 * Builds each row of the app info list from the string at its position: it inflates a fresh row,
 * sets that string as the label, and picks the icon by comparing the string with the label
 * constants in AppInfoFragment. A label and its icon stay paired only while the array and those
 * constants hold equal text.
 */
package hk.eu.frankfurtpublictransport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hk.eu.frankfurtpublictransport.R;
import hk.eu.frankfurtpublictransport.settings.AppInfoFragment;

/**
 * ArrayAdapter for listview of app Info fragment tab
 */
public class AppInfoArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	/**
	 * The same array is handed to super, so the adapter's item count follows it, and getView
	 * indexes it directly by position.
	 */
	private final String[] values;

	public AppInfoArrayAdapter(Context context, String[] values) {
		super(context, R.layout.app_info_listview, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is never reused; parent is passed
		// with attachToRoot false so the list's layout params apply without adding the row twice.
		View rowView = inflater.inflate(R.layout.app_info_listview, parent, false);
		TextView textView = rowView.findViewById(R.id.app_info_label);
		ImageView imageView = rowView.findViewById(R.id.app_info_icon);
		textView.setText(values[position]);
		
		String s = values[position];	
		// equals compares text, not identity, so an equal copy of a label still matches; a string
		// matching no label leaves the image view as the layout defines it.
		if (AppInfoFragment.Rateapp.equals(s)) {
			imageView.setImageResource(R.drawable.ic_playstore);
		} else if (AppInfoFragment.ContactUS.equals(s)) {
			imageView.setImageResource(R.drawable.ic_contact_us);
		} else if (AppInfoFragment.AboutTCG.equals(s)) {
			imageView.setImageResource(R.drawable.ic_app_info);
		} else if (AppInfoFragment.Copyright.equals(s)) {
			imageView.setImageResource(R.drawable.ic_copyright);
		} else if (AppInfoFragment.BuyAdFreeVersion.equals(s)) {
			imageView.setImageResource(R.drawable.ic_ad_free_version);
		} else if(AppInfoFragment.ExploreOurGuide.equals(s)){
			imageView.setImageResource(R.drawable.explore_our_guide);
		}
		return rowView;
	}

}
