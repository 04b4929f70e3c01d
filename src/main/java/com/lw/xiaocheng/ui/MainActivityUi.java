/*
 * Main tabbed home screen: five content fragments share one container, and showFragment swaps them
 * by hiding every created fragment, then showing the chosen one or adding it under a fixed tag.
 * Network replies reach onResult keyed by the request code they were sent with. Each list or
 * detail reply goes to its fragment only if the fragment with the matching tag exists and is
 * visible; otherwise it is dropped. onCreate builds the views, pushes a changed client id to two
 * servers in sequence, starts a version check, opens the first tab and then applies a tab chosen
 * by the launching intent. The back key must be pressed twice to quit.
 */
package com.lw.xiaocheng.ui;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.fragment.FragmentAction;
import com.lw.xiaocheng.fragment.FragmentBlog;
import com.lw.xiaocheng.fragment.FragmentBusiness;
import com.lw.xiaocheng.fragment.FragmentLife;
import com.lw.xiaocheng.fragment.FragmentMy;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.model.RenzhengCheckMsg;
import com.lw.xiaocheng.model.SubmitInfo;
import com.lw.xiaocheng.model.Version;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.AppConfig;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.RemoteImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivityUi extends BaseUiAuth {

	private TextView titleText; 
	private RadioGroup tabMenu;
	private ImageView publishButton;

	private FragmentBlog blogFragment;
	private FragmentBusiness businessFragment;
	private FragmentAction actionFragment;
	private FragmentLife lifeFragment;
    private FragmentMy myFragment;

	/**
	 * Static, so the armed state is shared by every instance of this activity. handleBackPress
	 * sets it on the first back press.
	 */
	static boolean exitArmed = false;

	private final int defaultTab = 0;

	private FragmentManager fragmentManager;

	/**
	 * Runs only when the "cidchanged" flag is true and a "cid" value is stored. It sends the cid
	 * with the customer id as request 1020. Success of that request in onResult triggers a second
	 * update, and only after that is the flag cleared. If either check fails, nothing is sent and
	 * the flag stays as it was.
	 */
	private void updateClientId() {
		SharedPreferences prefs =
				getApplicationContext().getSharedPreferences("getuicid", Context.MODE_PRIVATE);
		Boolean cidchanged = prefs.getBoolean("cidchanged", false);
		if(cidchanged) {
			String clientId = prefs.getString("cid", null);
			if(clientId != null) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("customerid", currentCustomer.getCid());
				params.put("clientid", clientId);
				requestWithMap(1020,
						"/Customer/updateClientIdByCustomerId", params);
			}
		}
	}

	/**
	 * Request 1004 has no parameters. Its reply in onResult records the installed version code and
	 * the server Version, then calls checkVersionUpdate.
	 */
	private void checkVersion() {
		requestUrl(1004,
				"/Version/checkVersion17");
	}

	/**
	 * Receives the delayed message that handleBackPress posts after the first back press.
	 */
	Handler handler6 = new MainActivityHandler(MainActivityUi.this);

	/**
	 * Two-step exit: the first press only arms the flag, shows a toast and posts a message to
	 * handler6 with a 3000 ms delay. A press while armed finishes the activity and then ends the
	 * whole process with System.exit(0).
	 */
	private void handleBackPress() {
		if (exitArmed == false) {
			exitArmed = true;
			showToast("再按一次退出");
			handler6.sendEmptyMessageDelayed(0, 3000);
		} else {
			finish();
			System.exit(0);
		}
	}

	/**
	 * Dispatches each reply by its request code; hideLoading runs for every code, including
	 * unknown ones. Every branch parses the status string with Integer.parseInt, so a non-numeric
	 * status throws NumberFormatException, which the branch's catch only prints. Fragment-bound
	 * branches first look the fragment up by the tag given in showFragment, and skip the reply if
	 * that fragment is absent or hidden. Results for a tab the user has left are therefore
	 * discarded.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int type, ResponseParser response) {
		super.onResult(type, response);
		hideLoading();
		switch (type) {
		case 1004:
			try {
				// The status is unboxed and compared with 200, so any other value, for example
				// 404, skips the version handling silently.
				Integer status = Integer.valueOf(Integer.parseInt(response.getStatus()));
				if(status == 200) {
					PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					int versionCode = pinfo.versionCode;
					Version version = (Version) response.getObject("Version");
					AppConfig.setVersionInfo(versionCode, version);
					checkVersionUpdate();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Second stage of the client id update: after the first server accepts the cid, the same
		// stored cid is sent to the customer's own server address surl as request 2095, with an
		// encrypted site id added. The prefs are read again here, so a flag cleared in the
		// meantime stops this stage.
		case 1020:
			try {
				Integer status = Integer.valueOf(Integer.parseInt(response.getStatus()));
				if(status == 200) {
					SharedPreferences prefs =
							getApplicationContext().getSharedPreferences("getuicid", Context.MODE_PRIVATE);
					Boolean cidchanged = prefs.getBoolean("cidchanged", false);
					if(cidchanged) {
						String clientId = prefs.getString("cid", null);
						if(clientId != null) {
							HashMap<String, String> params = new HashMap<String, String>();
							params.put("customerid", currentCustomer.getCid());
							params.put("clientid", clientId);

							String surl = currentCustomer.getSurl();
							String siteId = currentCustomer.getSiteid();

							AesEncryptor encryptor = new AesEncryptor();
							String encryptedSiteId = null;
							try {
								// The site id is Base64-encoded, then encrypted with AesEncryptor,
								// then hex-encoded, in that order. If any step throws, site_id is
								// sent as null.
								encryptedSiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteId)));
							} catch (Exception e) {
								e.printStackTrace();
							}
							params.put("site_id", encryptedSiteId);

							requestWithParams(2095,
									"/Customerinfo/updateClientIdByCustomerId", surl, params);

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// "cidchanged" is reset only after the second server accepts the id. A failure at either
		// stage leaves the flag true, so updateClientId sends again on the next onCreate. commit
		// writes synchronously.
		case 2095:
			try {
				Integer status = Integer.valueOf(Integer.parseInt(response.getStatus()));
				if(status == 200) {
					SharedPreferences prefs =
							getApplicationContext().getSharedPreferences("getuicid", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("cidchanged", false);
					editor.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// On a non-200 status the blog fragment still gets updateData, with the failing status and
		// a null list, rather than no call at all.
		case 2012:
			if(fragmentManager.findFragmentByTag("fragmentBlog") != null
			   && fragmentManager.findFragmentByTag("fragmentBlog").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					if(status == 200) {
						ArrayList list = response.getList("BlogList");
						if(blogFragment == null) {
							blogFragment = new FragmentBlog();
						}
						blogFragment.updateData(2012, status, list);
					} else {
						ArrayList list = null;
						if(blogFragment == null) {
							blogFragment = new FragmentBlog();
						}
						blogFragment.updateData(2012, status, list);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// A successful reply forwards the server message to the blog fragment; a failing one shows
		// that message as a toast instead.
		case 2105:
			if(fragmentManager.findFragmentByTag("fragmentBlog") != null
			   && fragmentManager.findFragmentByTag("fragmentBlog").isVisible()) {
				try {
					int status = Integer.parseInt(response.getStatus());
					String msg = response.getMessage();
					if(status == 200) {
						if(blogFragment == null) {
							blogFragment = new FragmentBlog();
						}
						blogFragment.updateData(2105, status, msg);
					} else {
						//request failed
						showToast(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// The list branches from here on follow one pattern: on 200 the named list is read from
		// the reply; otherwise the fragment receives a null list together with the failing status.
		case 2107:
			if(fragmentManager.findFragmentByTag("fragmentAction") != null
			   && fragmentManager.findFragmentByTag("fragmentAction").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					ArrayList list = null;
					if(status == 200) {
						list = response.getList("ActionList");
					}
					if(actionFragment == null) {
						actionFragment = new FragmentAction();
					}
					actionFragment.updateData(2107, status, list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2047:
			if(fragmentManager.findFragmentByTag("fragmentLife") != null
			   && fragmentManager.findFragmentByTag("fragmentLife").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					ArrayList list = null;
					if(status == 200) {
						list = response.getList("JobList");
					}
					if(lifeFragment == null) {
						lifeFragment = new FragmentLife();
					}
					lifeFragment.updateData(2047, status, list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2090:
			if(fragmentManager.findFragmentByTag("fragmentLife") != null
			   && fragmentManager.findFragmentByTag("fragmentLife").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					ArrayList list = null;
					if(status == 200) {
						list = response.getList("NewBuildList");
					}
					if(lifeFragment == null) {
						lifeFragment = new FragmentLife();
					}
					lifeFragment.updateData(2090, status, list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2084:
			if(fragmentManager.findFragmentByTag("fragmentLife") != null
			   && fragmentManager.findFragmentByTag("fragmentLife").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					ArrayList list = null;
					if(status == 200) {
						list = response.getList("SecondhandList");
					}
					if(lifeFragment == null) {
						lifeFragment = new FragmentLife();
					}
					lifeFragment.updateData(2084, status, list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Only a 200 reply reaches the fragment here; other statuses are dropped without a toast.
		case 2004:
			if(fragmentManager.findFragmentByTag("fragmentMy") != null
		    && fragmentManager.findFragmentByTag("fragmentMy").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					if(status == 200) {
						myFragment.onRequestResult(type, status, response.getMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}			
			break ;
		case 2015:
			if(fragmentManager.findFragmentByTag("fragmentMy") != null
			&& fragmentManager.findFragmentByTag("fragmentMy").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					if(status == 200) {
						RenzhengCheckMsg merInfo = (RenzhengCheckMsg) response.getObject("RenzhengCheckMsg");
						if(myFragment == null) {
							myFragment = new FragmentMy();
						}
						myFragment.onRequestResult(type, status, merInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// A failure shows the server message as a toast; a success hands the SubmitInfo object to
		// the fragment.
		case 2033:
			if(fragmentManager.findFragmentByTag("fragmentMy") != null
			&& fragmentManager.findFragmentByTag("fragmentMy").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					if(status == 200) {
						SubmitInfo info = (SubmitInfo) response.getObject("SubmitInfo");
						if(myFragment == null) {
							myFragment = new FragmentMy();
						}
						myFragment.onRequestResult(type, status, info);
					} else {
						String msg = response.getMessage();
						showToast(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2099:
			if(fragmentManager.findFragmentByTag("fragmentBusiness") != null
			   && fragmentManager.findFragmentByTag("fragmentBusiness").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					ArrayList list = null;
					if(status == 200) {
						list = response.getList("PraiseList");
					}
					if(businessFragment == null) {
						businessFragment = new FragmentBusiness();
					}
					businessFragment.updateData(2099, status, list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2032:
			if(fragmentManager.findFragmentByTag("fragmentBusiness") != null
			   && fragmentManager
					.findFragmentByTag("fragmentBusiness").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					ArrayList list = null;
					if(status == 200) {
						list = response.getList("CouponList");
					}
					if(businessFragment == null) {
						businessFragment = new FragmentBusiness();
					}
					businessFragment.updateData(2032, status, list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// A success carries two lists. Each is passed separately, with its own value (20200 for
		// the code list, 20201 for the info list) in place of the real status, so the fragment
		// gets two calls for one reply. Case 2036 uses 10200 and 10201 the same way.
		case 2103:
			if(fragmentManager.findFragmentByTag("fragmentMy") != null
			   && fragmentManager.findFragmentByTag("fragmentMy").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					if(status == 200) {
						if(myFragment == null) {
							myFragment = new FragmentMy();
						}
						ArrayList codelist = response.getList("Praisecode");
						myFragment.onRequestResult(type, 20200, codelist);
						ArrayList infolist = response.getList("PraiseInfo");
						myFragment.onRequestResult(type, 20201, infolist);
					} else {
						myFragment.onRequestResult(type, status, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2036:
			if(fragmentManager.findFragmentByTag("fragmentMy") != null
			   && fragmentManager
				  .findFragmentByTag("fragmentMy").isVisible()) {
				try {
					Integer status = Integer.parseInt(response.getStatus());
					if(status == 200) {
						if(myFragment == null) {
							myFragment = new FragmentMy();
						}
						ArrayList codelist = response.getList("Couponcode");
						myFragment.onRequestResult(type, 10200, codelist);
						ArrayList infolist = response.getList("CouponInfo");
						myFragment.onRequestResult(type, 10201, infolist);
					} else {
						myFragment.onRequestResult(type, status, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Hides every fragment created so far within the caller's transaction. It does not commit, so
	 * showFragment commits the hides and the show together.
	 */
	public void hideFragments(FragmentTransaction transaction) {
		if (blogFragment != null) {
			LogUtils.d("MainActivityUi", "hideFragments,fragmentBlog ");
			transaction.hide(blogFragment);
		}
		if (actionFragment != null) {
			LogUtils.d("MainActivityUi", "hideFragments,fragmentAction ");
			transaction.hide(actionFragment);
		}
		if (businessFragment != null) {
			LogUtils.d("MainActivityUi", "hideFragments,fragmentBusiness ");
			transaction.hide(businessFragment);
		}
		if (lifeFragment != null) {
			LogUtils.d("MainActivityUi", "hideFragments,FragmentLife ");
			transaction.hide(lifeFragment);
		}
		if(myFragment != null){
			LogUtils.d("MainActivityUi", "hideFragments,fragmentMy ");
			transaction.hide(myFragment);
		}
	}

	/**
	 * Public entry for sending a request to the current customer's server address. The user_name
	 * argument goes in the position the other calls use for the request path.
	 */
	public void sendRequest(int requestId, String user_name,
			HashMap params) {
		String surl = currentCustomer.getSurl();
		requestWithParams(requestId, user_name, surl, params);
	}

	/**
	 * Index 1 to 5 selects blog, action, business, life and my. On first use a fragment is created
	 * and added to R.id.main_content with its tag; after that it is only shown. Any other index
	 * hides everything and shows nothing. These tags must match the ones onResult searches for, or
	 * replies for that tab are dropped.
	 */
	public void showFragment(int index) {
		LogUtils.d("MainActivityUi", "showFragment,index = " + index);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);

		switch (index) {
		case 1:
			if (blogFragment != null) {
				LogUtils.d("MainActivityUi", "showFragment,fragmentBlog ");
				transaction.show(blogFragment);
			} else {
				LogUtils.d("MainActivityUi",
						"showFragment,fragmentBlog is null !");
				blogFragment = new FragmentBlog();
				transaction.add(R.id.main_content, blogFragment,
						"fragmentBlog");
			}
			break;
		case 2:
			if (actionFragment != null) {
				LogUtils.d("MainActivityUi", "showFragment,fragmentAction ");
				transaction.show(actionFragment);
			} else {
				LogUtils.d("MainActivityUi",
						"showFragment,fragmentLocalAction is null !");
				actionFragment = new FragmentAction();
				transaction.add(R.id.main_content, actionFragment,
						"fragmentAction");
			}
			break;
		case 3:
			if (businessFragment != null) {
				LogUtils.d("MainActivityUi", "showFragment,fragmentBusiness ");
				transaction.show(businessFragment);
			} else {
				LogUtils.d("MainActivityUi",
						"showFragment,fragmentBusiness is null !");
				businessFragment = new FragmentBusiness();
				transaction.add(R.id.main_content, businessFragment,
						"fragmentBusiness");
			}
			break;
		case 4:
			if (lifeFragment != null) {
				LogUtils.d("MainActivityUi", "showFragment,fragmentLife ");
				transaction.show(lifeFragment);
			} else {
				LogUtils.d("MainActivityUi",
						"showFragment,fragmentLife is null !");
				lifeFragment = new FragmentLife();
				transaction.add(R.id.main_content, lifeFragment,
						"fragmentLife");
			}
			break;
		case 5:
			if (myFragment != null) {
				LogUtils.d("MainActivityUi", "showFragment,fragmentMy ");
				transaction.show(myFragment);
			} else {
				LogUtils.d("MainActivityUi", "showFragment,fragmentMy is null !");
				myFragment = new FragmentMy();
				transaction.add(R.id.main_content, myFragment, "fragmentMy");
			}
			break;
		default:
			break;
		}
		// The publish button is hidden only on tab 5; for example, showFragment(3) leaves it
		// visible.
		if(index == 5) {
			publishButton.setVisibility(View.GONE);
		} else {
			publishButton.setVisibility(View.VISIBLE);
		}
		// Nothing changes on screen until this commit, which applies the hides and the show as one
		// step.
		transaction.commit();
	}

	/**
	 * Reads the "uitype" extra (default 0). For 1 to 4 it clicks the tabMenu child at that same
	 * index, which checks it and lets the group's checked-change listener switch tabs. A value of
	 * 0, a missing extra or any other value keeps the tab opened by onCreate.
	 */
	public void selectTabFromIntent() {
		Intent it = getIntent();

		int uitype = it.getIntExtra("uitype", 0); 
		LogUtils.d("zhouqi", "*********** uiType = " + uitype);

		switch(uitype) {
		case 1:
			if(tabMenu != null) {
				tabMenu.getChildAt(uitype).performClick();
			}
			break;
		case 2:
			if(tabMenu != null) {
				tabMenu.getChildAt(uitype).performClick();
			}	
			break;
		case 3:
			if(tabMenu != null) {
				tabMenu.getChildAt(uitype).performClick();
			}	
			break;
		case 4:
			if(tabMenu != null) {
				tabMenu.getChildAt(uitype).performClick();
			}	
			break;
		case 0:
		default:
			break;
		}
	}

	/**
	 * Views must exist before showFragment and selectTabFromIntent use publishButton and tabMenu.
	 */
	void initViews() {
		titleText = (TextView) findViewById(R.id.txt_top_title);
		titleText.setText(currentCustomer.getSitename());

		publishButton = (ImageView) findViewById(R.id.img_publish);
		publishButton.setOnClickListener(new MainActivityPublishClickListener(this));

		tabMenu = (RadioGroup) findViewById(R.id.tab_menu);
		tabMenu.setOnCheckedChangeListener(new MainActivityTypeCheckedListener(this));
	}

	public Customer getCustomer() {
		return currentCustomer;
	}

	public RemoteImageHelper getImageHelper() {
		return imageHelper;
	}

	/**
	 * Compares AppConfig.status with the server Version code parsed as an integer. When status is
	 * lower, it offers an upgrade dialog whose buttons are handled by the two listener classes.
	 * Otherwise any xiaocheng.apk left in AppConfig.downloadDir is deleted. A non-numeric code
	 * throws NumberFormatException, which the 1004 branch catches.
	 */
	public void checkVersionUpdate() {
		if(AppConfig.status < Integer.parseInt(AppConfig.version.getCode())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String msg = "软件更新到版本：" + AppConfig.version.getName() + "\n" + AppConfig.version.getDescription();
			builder.setTitle("软件升级")
			.setMessage(msg)
			.setPositiveButton("更新", new MainActivityVersionDialogListener(this))
			.setNegativeButton("取消", new MainActivityDismissDialogListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		} else {
			File file = new File(AppConfig.downloadDir, "xiaocheng.apk");
			if(file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * The order matters. setContentView comes before initViews so findViewById finds the views.
	 * fragmentManager is assigned before showFragment(1), which begins a transaction on it.
	 * selectTabFromIntent runs last so an intent-chosen tab replaces the first one.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtils.d("MainActivityUi", "onCreate");
		super.onCreate(savedInstanceState);


		setContentView(R.layout.home_main);

		initViews();

		updateClientId();

		checkVersion();

		fragmentManager = getFragmentManager();
		showFragment(1);

		selectTabFromIntent();
	}

	@Override
	public void onStart() {
		LogUtils.d("MainActivityUi", "onStart");
		super.onStart();
	}

	@Override
	public void onPause() {
		LogUtils.d("MainActivityUi", "onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		LogUtils.d("MainActivityUi", "onResume");
		super.onResume();
	}

	@Override
	public void onStop() {
		LogUtils.d("MainActivityUi", "onStop");
		super.onStop();
	}

	/**
	 * The back key is consumed by handleBackPress and super is not called, so the default back
	 * handling never closes the activity. Other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
			return false;
		}
		return super.onKeyDown(keyCode, event);	
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onDestroy() {
		LogUtils.d("MainActivityUi", "onDestroy");
		super.onDestroy();
	}

}
