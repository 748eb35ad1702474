/*
 * Shows six info entries in a list and turns a tap into an action: opening a store page, opening a
 * mail app, or showing one of two dialogs. onCreateView builds stringAppInfoItems from the static
 * labels and gives it to AppInfoArrayAdapter, which reads the same labels to choose icons.
 * onListItemClick maps the tapped position back through that array and dispatches by comparing the
 * string with each label. The array order therefore sets both what each row shows and what it
 * does.
 */
package hk.eu.frankfurtpublictransport.settings;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hk.eu.frankfurtpublictransport.R;
import hk.eu.frankfurtpublictransport.adapters.AppInfoArrayAdapter;

public class AppInfoFragment extends ListFragment {
	/**
	 * Each label is both on-screen text and a dispatch key here and in the adapter, so changing
	 * one changes both the row's icon and its action.
	 */
	public static String Rateapp = "Thanks for Using \nRate Our App";
	public static String ContactUS = "Send Email";
	public static String AboutTCG = "About Frankfurt Public Transport";
	public static String Copyright = "Copyright";
	public static String BuyAdFreeVersion = "Buy Ad Free Version";
	public static String ExploreOurGuide = "Explore City with Our Guide";
	String[] stringAppInfoItems;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.app_info, container, false);
		ListView listViewAppInfoItems = rootView.findViewById(R.id.listViewAppInfoItems);

		// Order sets row positions: position 0 is BuyAdFreeVersion, so tapping the first row opens
		// the ad-free app's store page.
		stringAppInfoItems = new String[] { BuyAdFreeVersion, Rateapp, ExploreOurGuide, ContactUS, AboutTCG, Copyright };
		
		setListAdapter(new AppInfoArrayAdapter(getActivity().getBaseContext(), stringAppInfoItems));
		registerForContextMenu(listViewAppInfoItems);
		return rootView;

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Only valid after onCreateView has filled the array.
		String item = stringAppInfoItems[position];
		if (Rateapp.equals(item)) {
			// The language parameter travels inside the package string, so the built link asks for
			// the English store page.
			String appName = "hk.eu.frankfurtpublictransport&hl=en";
			Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ appName));
			startActivity(goMarket);
		} else if (ContactUS.equals(item)) {
			// Opens a mail app with the recipient and subject prefilled; without one, the tap does nothing.
			Intent emailIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("mailto:" + "support@apps.example"
							+ "?subject=" + "FrankfurtPublicTransport:"));
			try {
				startActivity(emailIntent);
			} catch (ActivityNotFoundException e) {
			}
		} else if (AboutTCG.equals(item)) {
			showAboutAppDialog();
		} else if (Copyright.equals(item)) {
			showCopyrightDialog();
		} else if (BuyAdFreeVersion.equals(item)) {
			String appName = "hk.eu.frankfurtpublictransportpro&hl=en";
			Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ appName));
			startActivity(goMarket);
		} else if(ExploreOurGuide.equals(item)){
			String appName = "hk.eu.frankfurtcityguide&hl=en";
			Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ appName));
			startActivity(goMarket);
		}
		// The superclass handler runs after dispatch for every position, including one that
		// matches no label.
		super.onListItemClick(l, v, position, id);
	}
	
	/**
	 * Sets up the builder, then inflates the content view with no parent, because the dialog
	 * provides its own. The email text view gets LinkMovementMethod so links in its text respond
	 * to taps, and create().show() comes last, after setView.
	 */
	private void showAboutAppDialog(){
		AlertDialog.Builder aboutAppDialog = new AlertDialog.Builder(getActivity());
		aboutAppDialog.setTitle(AboutTCG)
					  .setCancelable(true)
					  .setIcon(R.drawable.ic_launcher)
					  .setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The Close button dismisses the dialog; setCancelable(true) also lets
							// the back button close it.
							dialog.dismiss();
						}
					});
		View aboutAppView = getActivity().getLayoutInflater().inflate(R.layout.about_app, null);
		aboutAppDialog.setView(aboutAppView);
		
		TextView textViewDeveloperEmail = aboutAppView.findViewById(R.id.textViewDeveleperEmailId);
		textViewDeveloperEmail.setMovementMethod(LinkMovementMethod.getInstance());
		aboutAppDialog.create().show();
	} 
	
	/**
	 * Works the same way as showAboutAppDialog, with a different title, icon and layout, and no
	 * link handling.
	 */
	private void showCopyrightDialog(){
		AlertDialog.Builder copyrightDialog = new AlertDialog.Builder(getActivity());
		copyrightDialog.setTitle(Copyright)
					  .setCancelable(true)
					  .setIcon(R.drawable.ic_copyright)
					  .setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		View copyrightView = getActivity().getLayoutInflater().inflate(R.layout.copyright, null);
		copyrightDialog.setView(copyrightView);
		copyrightDialog.create().show();
		
	}
}
