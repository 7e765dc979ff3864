/*
 * Shows customer opportunities in a RecyclerView and, when one is tapped, records a click event
 * and then opens either a task-detail screen or a web page. BaseFragment's onCreateView runs the
 * setup in order: the view binding fills customerChanceRv, initViews builds the adapter around the
 * chances list, and loadData starts the first HomeRepository request. A successful non-empty load
 * replaces the list contents and notifies the adapter, and an error shows as a toast. While the
 * fragment is started, the string "refresh" posted on the default EventBus repeats the request.
 */
package com.obvavel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.adapter.CustomerChanceAdapter;
import com.obvavel.analytics.StatisticsFacade;
import com.obvavel.api.aftersale.HomeRepository;
import com.obvavel.api.data.CustomerChanceData;
import com.obvavel.util.IntentUtils;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerChanceFragment extends BaseFragment {
    private static final String ARG_PAGE = "arg_page";
    private int page;
    private boolean viewCreated;

    RecyclerView customerChanceRv;

    private List<CustomerChanceData> chances = new ArrayList<>();
    private CustomerChanceAdapter adapter;

    public static CustomerChanceFragment newInstance(int page) {
        CustomerChanceFragment fragment = new CustomerChanceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    private void openWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the intent through IntentUtils from the host_task_detail string resource and passes
     * the item's type under the TASK_DETAIL_PAGE extra. It starts the intent from context, which
     * is the host activity.
     */
    private void openTaskDetail(String taskDetailPage) {
        Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
        intent.putExtra("TASK_DETAIL_PAGE", taskDetailPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Each call sends one new request, both on the first view creation and on every refresh event,
     * and the last successful non-empty reply decides what is shown.
     */
    private void fetchCustomerChances() {
        HomeRepository rep = new HomeRepository();
        rep.loadCustomerChances(new ApiListener() {
            public void onChancesLoaded(List<CustomerChanceData> data) {
                // An empty reply keeps the items already shown instead of clearing the screen.
                if (ListUtils.size(data) > 0) {
                    // The list is refilled in place, so it stays the same object that was passed
                    // to the adapter.
                    chances.clear();
                    chances.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(Object object) {
                onChancesLoaded((List<CustomerChanceData>) object);
            }
            @Override
            public void onError(String tag, String msg, Throwable exception) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new CustomerChanceAdapter(chances, context, new CustomerChanceAdapter.OnChanceClickListener() {
            @Override
            public void onChanceSelected(int position, CustomerChanceData data) {
                HashMap<String, String> attr = new HashMap<>();
                attr.put("action", "click");
                attr.put("floorId", "F1001");
                attr.put("floorName", "工作看板");
                attr.put("itemId", "I1010");
                // String concatenation turns whatever getChanceType returns into text; for
                // example, 3 becomes "3", and a null reference would become "null".
                attr.put("itemPosition", "" + data.getChanceType());
                attr.put("itemTitle", data.getTitle());
                attr.put("itemName", "客户机会");
                StatisticsFacade.track(attr);

                // A task-detail screen opens only when the URL is empty and the type is not. For
                // example, URL "" with type "A" opens task detail "A"; any non-empty URL opens the
                // web view whatever the type is; and when both are empty, the web view opens with
                // the empty URL.
                if (TextUtils.isEmpty(data.getUrl()) && !TextUtils.isEmpty(data.getType())) {
                    openTaskDetail(data.getType());
                } else {
                    openWebView(data.getUrl());
                }
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setSmoothScrollbarEnabled(true);
        customerChanceRv.setLayoutManager(llm);
        customerChanceRv.setHasFixedSize(true);
        customerChanceRv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.customer_chance_fragment_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance; otherwise getArguments() returns null
        // and this line throws.
        page = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews(View v) {
        setupRecyclerView();
    }

    @Override
    protected void loadData() {
        fetchCustomerChances();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (msg.equals("refresh")) {
            fetchCustomerChances();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so refresh strings reach onMessageEvent on the main
        // thread only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
