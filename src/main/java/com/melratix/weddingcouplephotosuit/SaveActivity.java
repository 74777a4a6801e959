package com.melratix.weddingcouplephotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import b.b.c.h;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.l;
import c.c.b.a.b.i.j;
import c.c.b.a.e.a.b80;
import c.c.b.a.e.a.c80;
import c.c.b.a.e.a.ct;
import c.c.b.a.e.a.dt;
import c.c.b.a.e.a.kr;
import c.c.b.a.e.a.lp;
import c.c.b.a.e.a.mt;
import c.c.b.a.e.a.nq;
import c.c.b.a.e.a.nt;
import c.c.b.a.e.a.tq;
import c.c.b.a.e.a.up;
import c.c.b.a.e.a.y40;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

public class SaveActivity extends h {

	public static final int placeholderInt = 0;
	public ImageView photoView;
	public FrameLayout adPlaceholder;
	/**
	 * This field holds the most recently loaded ad, or null before the first load.
	 */
	public c.c.b.a.a.z.b_2 nativeAd;

	@Override
	public void onBackPressed() {
		BackPressHandler.handle();
		try {
			Intent intent = new Intent(getApplicationContext(), My_Photo_Activity.class);
			// CLEAR_TOP reuses an existing My_Photo_Activity and drops everything above it.
			// finish() then removes this screen, so back does not stack a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} catch (final ActivityNotFoundException returnActivity) {
			returnActivity.printStackTrace();
		} catch (final NullPointerException returnActivity) {
			returnActivity.printStackTrace();
		} catch (final RuntimeException returnActivity) {
			returnActivity.printStackTrace();
		} catch (final Exception returnActivity) {
			returnActivity.printStackTrace();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectivityManager cm =
		(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		// Without an active network, the offline layout is used. Both layouts must provide every
		// view id looked up below.
		boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
		if (isConnected){
			setContentView(R.layout.save__online_activity);
		}else{
			setContentView(R.layout.save_activity);
		}

		final Display display = getWindowManager().getDefaultDisplay();
		display.getWidth();
		display.getHeight();
		// Every share action and the preview read the file at this path. If the source is null,
		// new File(null) throws NullPointerException, and the surrounding catch blocks swallow it.
		path = c.d.a.a_2.a.toString();
		wapp =  findViewById(R.id.wapp);
		fb =  findViewById(R.id.fb);
		insta =  findViewById(R.id.insta);
		more  =  findViewById(R.id.more);
		share =  findViewById(R.id.share);
		photoView =  findViewById(R.id.image);
		try {
			// The preview loads the file directly through a file Uri. The share buttons use a
			// FileProvider content Uri instead, because on Android 7.0 and newer, passing a file
			// Uri to another app throws FileUriExposedException.
			c.b.a.b_2.d(this).m(Uri.fromFile(new File(path))).y(photoView);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final NullPointerException e) {
			e.printStackTrace();
		} catch (final OutOfMemoryError e) {
			e.printStackTrace();
		} catch (final RuntimeException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		photoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				int value = placeholderInt;
			}
		});
		// whatsapp code
		wapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// getLaunchIntentForPackage returns null when the package is not installed, so a
				// toast is shown instead of trying to send.
				Intent waIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
				if (waIntent != null) {
					try {

						final Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/*");
						// setPackage limits the send to this one app, so no chooser appears.
						intent.setPackage("com.whatsapp");
						//Target whatssapp:
						//Add a picture
						final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

						intent.putExtra(Intent.EXTRA_STREAM, uri);
						//Add a text
						intent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
						intent.setType("image/jpeg");
						startActivity(intent);
					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				} else {
					try{
						Toast.makeText(getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				}
				// whatsapp code ends
			}
		});
		// facebook code
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					Intent fbIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
					if (fbIntent != null) {
						try {

							final Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("image/*");
							intent.setPackage("com.whatsapp");
							//Target whatssapp:
							//Add a picture
							final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

							intent.putExtra(Intent.EXTRA_STREAM, uri);
							//Add a text
							intent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
							intent.setType("image/jpeg");
							startActivity(intent);
						} catch (final Exception ex) {
							ex.printStackTrace();
						} catch (final OutOfMemoryError e) {
							e.printStackTrace();
						}catch (StackOverflowError e){
							e.printStackTrace();
						}
					} else {
						try{
							Toast.makeText(getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
						} catch (final Exception ex) {
							ex.printStackTrace();
						} catch (final OutOfMemoryError e) {
							e.printStackTrace();
						}catch (StackOverflowError e){
							e.printStackTrace();
						}
					}
				} catch (final OutOfMemoryError e) {
					e.printStackTrace();
				} catch (final ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				} catch (final ActivityNotFoundException e) {
					e.printStackTrace();
				} catch (final Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (final NullPointerException e) {
					e.printStackTrace();
				} catch (final StackOverflowError e) {
					e.printStackTrace();
				} catch (final IllegalArgumentException e) {
					e.printStackTrace();
				}
				// facebook code ends
			}
		});
		// instagram code
		insta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Intent instaIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
				if (instaIntent != null) {
					try {


						final Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/*");
						intent.setPackage("com.instagram.android");
						//Target instagram:
						//Add a picture
						final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

						intent.putExtra(Intent.EXTRA_STREAM, uri);
						//Add a text
						intent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
						intent.setType("image/jpeg");
						startActivity(intent);

					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				} else {
					try{
						Toast.makeText(getApplicationContext(), "Instagram not installed", Toast.LENGTH_SHORT).show();
					} catch (final Exception ex) {
						ex.printStackTrace();
					} catch (final OutOfMemoryError e) {
						e.printStackTrace();
					}catch (StackOverflowError e){
						e.printStackTrace();
					}
				}
				// instagram code ends
			}
		});
		// more
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (final ActivityNotFoundException e) {
					// This runs when no installed app can open the store link.
					Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
				}
			}
		});
		// more ends
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View arg0) {
				try {
					final Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/*");

					//Add a picture
					final Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.melratix.weddingcouplephotosuit.provider", new File(path));

					share.putExtra(Intent.EXTRA_STREAM, uri);
					//Add a text
					share.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !" + " " + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");

					// The chooser makes the user pick a target each time, even if a default app is
					// set for ACTION_SEND.
					startActivity(Intent.createChooser(share, "Share"));
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Set up the toolbar.
		final Toolbar toolbar = findViewById(R.id.toolbar);

		toolbar.setTitle(R.string.app_name);
		w().x(toolbar);
		x().p(null);
		x().m(true);

		adPlaceholder = findViewById(R.id.fl_adplaceholder);

		final String adId = getString(R.string.Native);
		j.d(this, "context cannot be null");
		kr adLoaderDelegate = (kr) new nq(tq.f.b, this, adId, new y40()).d(this, false);
		try {
			adLoaderDelegate.I3(new c80(new c.c.b.a.a.z.b_2.c_2() {
				@Override
				public void a(c.c.b.a.a.z.b_2 ad) {
					// Any ad already held is passed to a() before the new one replaces it, so the
					// field only ever keeps the latest ad.
					if (nativeAd != null) {
						nativeAd.a();
					}
					nativeAd = ad;
					// The view is inflated without a parent because populateNativeAdView adds it
					// to the placeholder itself.
					NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
					populateNativeAdView(ad, adView, adPlaceholder);
				}
			}));
		} catch (RemoteException e) {
			c.c.b.a.a.v.a_2.d3("Failed to add google native ad listener", e);
		}
		c_2 adListener = new c_2() {
			@Override
			public void c(l adError) {
				// When loading fails, the placeholder is collapsed with GONE so it takes no layout
				// space.
				adPlaceholder.setVisibility(View.GONE);
			}
		};
		try {
			adLoaderDelegate.V0(new lp(adListener));
		} catch (RemoteException e) {
			c.c.b.a.a.v.a_2.d3("Failed to set AdListener.", e);
		}
		d_2 adLoader;
		try {
			adLoader = new d_2(this, adLoaderDelegate.b(), up.a);
		} catch (RemoteException e) {
			c.c.b.a.a.v.a_2.P2("Failed to build AdLoader.", e);
			// This fallback loader keeps the code below running even when building the loader
			// fails.
			adLoader = new d_2(this, new mt(new nt()), up.a);
		}

		ct requestBuilder = new ct();
		requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

		dt adRequest = new dt(requestBuilder);
		try {
			adLoader.c_4.Y(adLoader.a.a(adLoader.b, adRequest));
		} catch (RemoteException e) {
			c.c.b.a.a.v.a_2.P2("Failed to load ad.", e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The toolbar's up button behaves the same as the back key. Returning true marks the event
		// as handled.
		if (item.getItemId() == android.R.id.home) {
			try {
				onBackPressed();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			return true;
		} else if (item.getItemId() == R.id.share_app) {
			final String sharepath = "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !";
			final String shareText = sharepath + "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit";
			final Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, shareText);
			startActivity(intent);
		} else if (item.getItemId() == R.id.rate_us) {
			final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit");
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (final ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
			}
		}
		// The share and rate branches fall through to here, so super decides the return value.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Populates a {@link NativeAdView} object with data from a given
	 * native ad and shows it in the placeholder.
	 *
	 * @param nativeAd  the object containing the ad's assets
	 */
	private void populateNativeAdView(c.c.b.a.a.z.b_2 nativeAd, NativeAdView adView, FrameLayout adPlaceholder) {
		// Set the media view.
		// Set other ad assets.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

		// Each asset view must be registered on the ad view before setNativeAd, so the ad can
		// attach to those views.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.e());

		// Assets that are missing are hidden.
		if (nativeAd.c() == null) {
			// Body, call to action, price, store and advertiser are optional. INVISIBLE keeps the
			// layout stable when they are missing.
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.c());
		}

		if (nativeAd.d() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.d());
		}

		// This cast requires the ad object to be a b80, or it throws ClassCastException.
		b80 adImpl = (b80) nativeAd;
		// The icon is hidden with GONE, so it frees its space. The other missing assets use
		// INVISIBLE and keep theirs.
		if (adImpl.c_4 == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(
					adImpl.c_4.b);
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.f() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.f());
		}

		if (nativeAd.h() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.h());
		}

		if (nativeAd.g() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAd.g().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.b() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// This call comes after every asset is filled in and registered.
		adView.setNativeAd(nativeAd);

		// Clearing first means a newly loaded ad replaces the previous one instead of sitting
		// beside it.
		adPlaceholder.removeAllViews();
		adPlaceholder.addView(adView);
		// This undoes the GONE set by the failure listener if a later load succeeds.
		adPlaceholder.setVisibility(View.VISIBLE);
	}

	// whatsapp code
	public ImageView wapp;
	// facebook code
	public ImageView fb;
	// instagram code
	public ImageView  insta;
	// more
	public ImageView more;
	public ImageView share;
	/**
	 * The value is null until onCreate assigns it.
	 */
	public String path = null;

}
