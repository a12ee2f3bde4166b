/*
 * Shows the signed-in user's shopping cart as a paged list with pull-to-refresh, a select-all
 * toggle, a points total and one submit button that either places an order or, in edit mode, asks
 * to delete. initViewsAndEvents fetches the point balance, binds the views, builds a
 * ShopCartsAdapter and a PullRefreshAndLoadMoreHelper whose page requests go to loadDatas, then
 * hooks the listeners. Each page reply passes through handData into the helper. Adapter changes
 * call setTotalPrice, which writes a points shortfall into the submit button's text, and the
 * submit click reads that text back to decide whether to order. isShowPrice, flipped by
 * editChange, picks order mode or delete mode for that button.
 */
package com.torsarex.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.adapter.GouWuCheAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.OnItemClicksListener;
import com.torsarex.app.ui.xadapter.ShopCartsAdapter;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.ui.xins.XOrderjfActivity;
import com.torsarex.app.ui.xmodel.DdbhModel;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.ui.xmodel.GwcModel;
import com.torsarex.app.ui.xmodel.JfModel;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;
import com.torsarex.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GouWuCheFragment extends BaseLazyFragment {
	private ShopCartsAdapter adapter;
    /**
     * Holds only the items of the page most recently passed to handData, since each reply replaces
     * it; the single-item delete looks up its userId and productId here by adapter position.
     */
    private List<GwcModel.ShopList> list;
	private RecyclerView recyclerView;
	MultiStateView multiStateView;
    private TextView gw_jf;
    TextView gw_zsjf;
    ImageView backView;
    TextView back_text;

	public static GouWuCheFragment newInstance() {
		GouWuCheFragment newFragment = new GouWuCheFragment();
		return newFragment;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_tab_shopcart;
	}

	@Override
	protected void initViewsAndEvents() {
        // Both the title back arrow and the back text finish the host activity through the same
        // switch in onClick.
        backView = $(R.id.title_back,onClick);
        back_text =$(R.id.back_text ,onClick);
        // Starts the point-balance request; its reply fills gw_zsjf and zongjifen, the balance
        // setTotalPrice compares selected points against.
        loadjifen();
		initView();
		setListener();
	}

    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    getActivity().finish();
                    break;
                case R.id.back_text:
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
	protected void onEventComming(EventCenter eventCenter) {
		super.onEventComming(eventCenter);
		// Code 1101 reloads from page 1 right away only while the fragment is visible; otherwise
		// needUpdate defers the reload to onUserVisible.
		if (eventCenter.getEventCode() == 1101) {
			if (getUserVisibleHint()) {
				//刷新页面
				mPLHelper.resetView();
				mPLHelper.loadingStart(1);
				needUpdate = false;
			} else {
				needUpdate = true;
			}
		}
		// Code 100 hides the not-logged-in panel and reloads page 1 whether or not the fragment is
		// visible, and without resetView first.
		if (eventCenter.getEventCode() == 100) {
			//刷新购物车
			relNoLogin.setVisibility(View.GONE);
			mPLHelper.loadingStart(1);
		}
	}

	/**
	 * 第一次对用户可见
	 */
	@Override
	protected void onFirstUserVisible() {
		// A missing saved user shows the login prompt panel instead of loading; with a user, page
		// 1 is requested again even though initView already started it.
		UserInfoModel user = CustomPreferences.getUserInfo();
		if (user == null) {
			relNoLogin.setVisibility(View.VISIBLE);
		} else {
			relNoLogin.setVisibility(View.GONE);
			mPLHelper.loadingStart(1);
		}
	}

	/**
	 * Set when a 1101 event arrives while hidden; onUserVisible consumes it by resetting and
	 * reloading page 1, then clears it so the reload happens once.
	 */
	boolean needUpdate = false;

	/**
	 * 用户可见时
	 */
	@Override
	protected void onUserVisible() {
		if (needUpdate) {
			mPLHelper.resetView();
			mPLHelper.loadingStart(1);
			needUpdate = false;
		}
	}

	/**
	 * 用户不可见时
	 */
	@Override
	protected void onUserInvisible() {
	}

	PtrClassicFrameLayout ptrFrame;

	@SuppressWarnings("unchecked")
	private void initView() {
		PtrFrameLayout ptrFrame = $(R.id.ptrFrame);
		recyclerView = $(R.id.recyclerView);
        multiStateView = $(R.id.multiStateView);
		relNoLogin = $(R.id.relNoLogin);
		textToLogin = $(R.id.textToLogin);
		linTotalPrice = $(R.id.linTotalPrice);
		linCheckAll = $(R.id.linCheckAll);
		imgCheckAll = $(R.id.imgCheckAll);
		textTotalPrice = $(R.id.textTotalPrice);
        gw_jf = $(R.id.gw_jf);
        gw_zsjf =$(R.id.gw_zsjf);
		textSubmitordelete = $(R.id.textSubmitordelete);
		textEdit = $(R.id.textEdit);
		adapter = new ShopCartsAdapter( getActivity());
        // A per-item delete asks for confirmation first; only the confirm action sends the request
        // through loadSCDD with the clicked position.
        adapter.setOnItemsClickListener(new OnItemClicksListener() {
            @Override
            public void onItemsClick(final View itemView,final int position) {
                mDialog.showConfirmDialog(null, "确定要删除麽?",new Runnable() {
                    @Override
                    public void run() {
                        loadSCDD(list.get(position).getUserId(),list.get(position).getProductId(),position);
                    }
                });
            }
        });
		// The helper owns paging: it calls loadListData with a page index, which goes to
		// loadDatas, and receives results back through loadingSuccess in handData.
		mPLHelper = new PullRefreshAndLoadMoreHelper(mContext, recyclerView, adapter,
				new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
					@Override
					public boolean checkCanDoRefresh() {
						return true;
					}

					@Override
					public void loadListData(int pageIndex) {
						loadDatas(pageIndex);
					}
				});
		mPLHelper.addPullToRefrensh(ptrFrame); // 添加下拉刷新
		mPLHelper.setFirstLoadingAndFailView(multiStateView);
		// Loads page 1 as soon as views are built, before any visibility callback.
		mPLHelper.loadingStart(1);

	}

	RelativeLayout relNoLogin;
	TextView textToLogin;
	LinearLayout linTotalPrice;
	View linCheckAll;
	ImageView imgCheckAll;
	TextView textTotalPrice;
	TextView textSubmitordelete;
	TextView textEdit;
	PullRefreshAndLoadMoreHelper mPLHelper;

	public void setListener() {
		textToLogin.setOnClickListener(mOnClickListener);
		linCheckAll.setOnClickListener(mOnClickListener);
		textEdit.setOnClickListener(mOnClickListener);
		textSubmitordelete.setOnClickListener(mOnClickListener);
		adapter.setListener(mAdapterListener);
	}

	/**
	 * Called by the adapter when selections change; keeps the select-all icon in step with
	 * adapter.isAllCheck and recomputes totals and the submit label.
	 */
	ShopCartsAdapter.CartAdapterListener mAdapterListener = new ShopCartsAdapter.CartAdapterListener() {
		@Override
		public void changeListener() {
			if (adapter.isAllCheck()) {
				imgCheckAll.setImageResource(R.drawable.jsk_xz);
			} else {
				imgCheckAll.setImageResource(R.drawable.jsc_wxz);
			}
			setTotalPrice();
		}
	};

	GouWuCheAdapter mAdapter;

	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.linCheckAll:
				// Flips the whole selection: all checked becomes none, anything less becomes all.
				adapter.setAllCheck(adapter.isAllCheck() ? false : true);
				break;
			case R.id.textToLogin:
				XLoginActivity.actionStart(getContext(), -1);
				break;
			case R.id.textSubmitordelete:// 去结算或删除
				// In order mode an empty selection only shows a toast and returns before any order
				// logic.
				if (isShowPrice) {
					List<GwcModel.ShopList> shops = adapter.getSelectList();
					if (shops == null || shops.size() <= 0) {
						Toast.makeText(mContext, R.string.shopcart_empty, Toast.LENGTH_SHORT).show();
						return;
					}
                    if (adapter.isChangeCart()) {
                    }
                    // The label is the shortfall flag: setTotalPrice writes "积分不足" when selected
                    // points exceed the balance, so ordering is refused while it shows.
                    if (textSubmitordelete.getText().toString().equals("积分不足")) {
                        Toast.makeText(mContext, "积分不足, 请重新选择", Toast.LENGTH_SHORT).show();
                    }else {
                        toOrderCommit();
                    }
				} else {
					// Delete mode refuses an empty selection the same way before showing its
					// confirm dialog.
					List<GwcModel.ShopList> shops = adapter.getSelectList();
					if (shops == null || shops.size() <= 0) {
						Toast.makeText(mContext, R.string.shopcart_empty, Toast.LENGTH_SHORT).show();
						return;
					}
					mDialog.showConfirmDialog(null, "确认要删除吗？", new Runnable() {
						@Override
						public void run() {
						}
					});
				}
				break;
			case R.id.textEdit:
				// updateCartNumber only logs here; the visible effect of this click comes from
				// editChange.
				updateCartNumber(true);
				Log.e("标题 购物车数量","购物车数++++++++++量");
				editChange();
			    break;
			default:
				break;
			}
		}
	};

	/**
	 * True in order mode, false in edit/delete mode; setTotalPrice does nothing while it is false.
	 */
	boolean isShowPrice = true;

	private void editChange() {
		// Toggles the mode; returning to order mode rewrites the labels and recomputes totals,
		// while edit mode hides the price bar and shows the delete label.
		isShowPrice = !isShowPrice;
		if (isShowPrice) {
			textSubmitordelete.setText("立即下单");
			setTotalPrice();
			textEdit.setText(getResources().getString(R.string.gouwuche_bianji_text));
			linTotalPrice.setVisibility(View.VISIBLE);
		} else {
			textEdit.setText(getResources().getString(R.string.gouwuche_ok_text));
			textSubmitordelete.setText(getResources().getString(R.string.gouwuche_delete_text));
			linTotalPrice.setVisibility(View.GONE);
		}
	}

    /**
     * Total item count and page count, computed by handData from the first reply only, as
     * isFirstGet gates it.
     */
    int allShangCount;
    int allPageCount;
    final String perPageCount= "10";
    boolean isFirstGet = true;
    /**
     * Selected items are sent as storageId to productId, so two items of one product with different
     * storage both go out. On success the order screen opens with the returned order number.
     */
    public  void loadXD(){
        HashMap<String,String> productStorageIds = new HashMap<>();
        // Keys are storage ids, so two selected rows sharing one storageId leave only the later
        // row's productId in the map.
        for (int i = 0; i <adapter.getSelectList().size() ; i++) {
            productStorageIds.put(adapter.getSelectList().get(i).getStorageId(),adapter.getSelectList().get(i).getProductId());
        }
        // On success the order screen opens with the returned order number; on failure
        // multiStateView is switched to state 1.
        RequestApi.genXSCDD(CustomPreferences.getUserInfo().getId(), productStorageIds, new RequestApi.ResponseMoldel<DdbhModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(final DdbhModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                XOrderjfActivity.actionStart(mContext,data.getOrderNo());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
                multiStateView.setViewState(1);
            }
        });

    };
    public  void loadData(){
        // Requests the whole list with "0" and reports it to the helper as a single page.
        RequestApi.getGouwucheList("0", new RequestApi.ResponseMoldel<GouwucheModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(GouwucheModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                mPLHelper.loadingSuccess(data.getShoppingCartList(), 1);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
                multiStateView.setViewState(1);
            }
        });
    }


	public void loadDatas(int page) {
        // Requests the given page for the current user with 20 items per page; successful replies
        // go to handData.
        RequestApi.getGWCList(CustomPreferences.getUserInfo().getId(), page + "", "20", new RequestApi.ResponseMoldel<GwcModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(GwcModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                handData(data);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
                multiStateView.setViewState(1);
            }
        });
	}

    public  void loadjifen(){
        // Stores the remaining point balance in zongjifen and shows it; setTotalPrice reads that
        // value later.
        RequestApi.getYHJF(CustomPreferences.getUserInfo().getId(),new RequestApi.ResponseMoldel<JfModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(JfModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                gw_zsjf.setText("总积分: "+data.getResidueScore());
                zongjifen = data.getResidueScore();

            }
            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
                multiStateView.setViewState(1);
            }
        });
    }

    /**
     * Page count rounds up: amount 25 with 10 per page gives 25 % 10 = 5, so 25 / 10 + 1 = 3
     * pages; amount 30 gives exactly 3. Later replies reuse that count and only replace list.
     */
    public void handData(GwcModel data) {
        if (isFirstGet) {
            allShangCount = Integer.valueOf(data.getAmount());
            int countperPage = Integer.valueOf(perPageCount);
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            }else {
                allPageCount = allShangCount / countperPage + 1;
            }
            isFirstGet = false;
        }
        list = data.getList();
        mPLHelper.loadingSuccess(list, allPageCount);
    }

	/**
	 * Only logs the flag; no cart quantities are changed or sent.
	 */
	public void updateCartNumber(boolean toPay) {
        Log.e("修改购物车数量3333","修改购物车数量"+toPay);
	}

	/**
	 * Collects the cartId of every given row into one request; success clears select-all and
	 * reloads from page 1.
	 */
	public void deleteCart(List<GouwucheModel.ShopCartList> list) {
		List<Integer> ids = new ArrayList<>();
		for (GouwucheModel.ShopCartList model : list) {
			ids.add(model.getCartId());
		}
		RequestApi.deleteShoppingCart(ids, new RequestApi.ResponseMoldel<Object>() {
			@Override
			public void onTokenFail() {
				mDialog.showTokenFailDialog();
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				multiStateView.setViewState(1);
			}

			@Override
			public void onSuccess(Object data) {
				Log.e("购物车数量", "删除购物车" + data.toString());
                mDialog.closeDialog();
				mAdapter.setAllCheck(false);
				// 删除后列表刷新
				mPLHelper.resetView();
				mPLHelper.loadingStart(1);
			}
		});
	}

    /**
     * On success the row is removed locally first, then the list is reset and reloaded from page
     * 1, and the select-all icon and totals are refreshed from the adapter.
     */
    public void  loadSCDD(String id,String spid , final int position){
        RequestApi.genXSCSP(id,spid, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                Log.e("购物车", "购物车失败" );
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("购物车", "购物车展示" + data.toString());
                adapter.remove(position);
                // 删除后列表刷新
                mPLHelper.resetView();
                mPLHelper.loadingStart(1);
                if (adapter.isAllCheck()) {
                    imgCheckAll.setImageResource(R.drawable.jsk_xz);
                } else {
                    imgCheckAll.setImageResource(R.drawable.jsc_wxz);
                }
                setTotalPrice();
                adapter.notifyDataSetChanged();
            }
        });
    }

	/**
	 * Remaining point balance set by loadjifen's success callback.
	 */
	Double zongjifen;
	/**
	 * Example: balance 100 and selected points 120 set the label to "积分不足" with warning colours;
	 * balance 150 with 3 counted items gives "立即下单(3)", and 0 items gives "立即下单".
	 */
	public void setTotalPrice() {
		if (isShowPrice) {
			double totalPrice = 0;
				 totalPrice = adapter.getTotalPrice();
				// The adapter's total price is formatted by CommonUtils.formatDouble, then passed
				// through StringUtils.jiadh before display.
				textTotalPrice.setText(" ¥ "+ StringUtils.jiadh(""+CommonUtils.formatDouble(totalPrice)));
			double  jifen =adapter.getSPJF();
			gw_jf.setText("-"+jifen);
			int sl = adapter.getJS();

			Log.e("总积分","总计扥"+zongjifen);
			gw_zsjf.setText("总积分: "+zongjifen);
			if (zongjifen<jifen){
				textSubmitordelete.setText("积分不足");
                gw_jf.setTextColor(getResources().getColor(R.color.gwbz));
				textSubmitordelete.setTextColor(getResources().getColor(R.color.gwh));
                } else{
                if (sl ==0){
                    textSubmitordelete.setText("立即下单");
                }else {
                    textSubmitordelete.setText("立即下单("+sl+")");
                }
                gw_jf.setTextColor(getResources().getColor(R.color.gwh));
                textSubmitordelete.setTextColor(getResources().getColor(R.color.white));
            }
		}
	}

	/**
	 * Builds a prompt to reselect items that is shown only when isWraming is true; confirming it
	 * flips the select-all state.
	 */
	public void toOrderCommit() {
		boolean isWraming = false;
		StringBuffer warmStoreString = new StringBuffer();
		List<GwcModel.ShopList> selectedList = adapter.getSelectList();
		warmStoreString.append("请再次选择商品！\n");
		if (isWraming) {
            Log.e("判断库存", "去结算111"+isWraming);
			mDialog.showConfirmDialog(null, warmStoreString.toString(), new Runnable() {
				@Override
				public void run() {
					adapter.setAllCheck(adapter.isAllCheck() ? false : true);
				}
			});
		} else {
            Log.e("判断库存", "去结算2222"+isWraming);
            // loadXD only starts the request; the host activity finishes right away, and the order
            // screen is opened later from loadXD's success callback.
            loadXD();
            getActivity().finish();
		}
	}

}
