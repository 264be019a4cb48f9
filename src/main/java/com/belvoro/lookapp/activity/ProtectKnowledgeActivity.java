/*
 * Lists knowledge-base articles in a vertical RecyclerView and opens a tapped one in
 * KonwledgeDetailsActivity. onCreate sets up the list and adapter before starting the fetch.
 * getData fills the list from MyUrl.getdefendList once per creation, when the network check
 * passes. The activity's list field is the same object handed to the adapter, so getData changes
 * it in place and notifies the adapter, and the click handler reads the tapped item from it by
 * position. A "-1" resultCode marks the token invalid and returns to the main activity.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.ProtectKnowAdapter;
import com.belvoro.lookapp.adapter.base.MultiItemTypeAdapter;
import com.belvoro.lookapp.bean.Defends;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ProtectKnowledgeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_protext_know)
    RecyclerView rvProtextKnow;
    private ProtectKnowAdapter adapter;
    /**
     * This object is shared with the adapter. Keep it the same object, because replacing it would
     * leave the adapter and the click handler reading different lists.
     */
    private List<Defends> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protect_knowledge);
        ButterKnife.bind(this);
        tvTitle.setText("知视库");

        LinearLayoutManager l = new LinearLayoutManager(this);
        l.setOrientation(LinearLayoutManager.VERTICAL);
        rvProtextKnow.setLayoutManager(l);
        rvProtextKnow.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The adapter is built and attached before getData runs, so a response arriving later only
        // has to update list and notify.
        adapter = new ProtectKnowAdapter(ProtectKnowledgeActivity.this,R.layout.protext_know_item,list);
        rvProtextKnow.setAdapter(adapter);

        if (isNetAviliable()){
            getData();
        }
        else {
            showToast(getString(R.string.check_net));
        }

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ProtectKnowledgeActivity.this,KonwledgeDetailsActivity.class);
                // Passes the article's detail link under "url", plus its title and date under
                // "title" and "time".
                intent.putExtra("url",list.get(position).getkDetail());
                intent.putExtra("title",list.get(position).getkTitle());
                intent.putExtra("time",list.get(position).getkDate());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void getData(){
        showProgressDialog();
        Map<String,String> map = new HashMap<>();
        map.put("","");
        ((GetBuilder)OkHttpUtils.get().url(MyUrl.getdefendList))
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        com.belvoro.lookapp.bean.RootBean rootBean = new Gson()
                                .fromJson(response, com.belvoro.lookapp.bean.RootBean.class);
                        if ("0".equals(rootBean.getResultCode())) {
                            // The list is cleared before the null check, so a successful response
                            // without defends empties the local list.
                            list.clear();
                            if (rootBean.getData().getDefends() != null){
                                list.addAll(rootBean.getData().getDefends());
                                adapter.notifyDataSetChanged();
                            }

                        } else if ("-1".equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(ProtectKnowledgeActivity.this).setTokenValid(false);
                            goMainActivity();
                        }else {
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
