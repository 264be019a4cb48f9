/*
 * Shows the first entry of a test-result list parsed from a JSON string, filling one left/right
 * pair of text views per measure plus a verdict line. onCreateView inflates the layout and binds
 * the view fields through ButterKnife. Because setData writes to those views, it may only run
 * between onCreateView and onDestroyView. Each setData call clears and refills listResult. It then
 * copies only non-empty values, so a view keeps its earlier text when that value is empty or
 * missing. onDestroyView releases the bindings.
 */
package com.belvoro.lookapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.bean.TestResults;

import java.util.ArrayList;
import java.util.List;

public class FragmentCurrentResult extends Fragment {
    @BindView(R.id.tv_current_result_sc_left)
    TextView tvCurrentResultScLeft;
    @BindView(R.id.tv_current_result_sc_right)
    TextView tvCurrentResultScRight;
    @BindView(R.id.tv_current_result_s_left)
    TextView tvCurrentResultSLeft;
    @BindView(R.id.tv_current_result_s_right)
    TextView tvCurrentResultSRight;
    @BindView(R.id.tv_current_result_c_left)
    TextView tvCurrentResultCLeft;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_current_result_c_right)
    TextView tvCurrentResultCRight;
    @BindView(R.id.tv_current_result_x_left)
    TextView tvCurrentResultXLeft;
    @BindView(R.id.tv_current_result_x_right)
    TextView tvCurrentResultXRight;
    @BindView(R.id.tv_current_result_add_left)
    TextView tvCurrentResultAddLeft;
    @BindView(R.id.tv_current_result_add_right)
    TextView tvCurrentResultAddRight;
    @BindView(R.id.tv_current_result_record_details_result)
    TextView tvCurrentResultRecordDetailsResult;
    /**
     * Holds the results from the latest setData call; only index 0 is ever shown.
     */
    private List<TestResults> listResult = new ArrayList<>();
    View view;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.current_result, container, false);
        // Binding fills every @BindView field from the inflated view; the returned Unbinder is
        // kept so onDestroyView can clear those fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * rootBean.getData() is read here without a null check, so info must parse to an object whose
     * data part is present.
     */
    public void setData(String info) {
        Gson gson = new Gson();
        RootBean rootBean = gson.fromJson(info, RootBean.class);
        // Cleared before refilling so that a response with no results leaves the list empty
        // instead of keeping the previous call's entries.
        listResult.clear();
        if (rootBean.getData().getTestResults() != null) {
            listResult.addAll(rootBean.getData().getTestResults());
            if (listResult.size() != 0) {
                if (rootBean.getData().getTestResults().get(0) != null) {

                    // Each view is set only when its value is non-empty; for example, if ScL is ""
                    // the left view keeps whatever text it already had rather than being blanked.
                    if (!TextUtils.isEmpty(listResult.get(0).getScL())) {
                        tvCurrentResultScLeft.setText(listResult.get(0).getScL());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getScR())) {
                        tvCurrentResultScRight.setText(listResult.get(0).getScR());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getsL())) {
                        tvCurrentResultSLeft.setText(listResult.get(0).getsL());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getsR())) {
                        tvCurrentResultSRight.setText(listResult.get(0).getsR());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getcL())) {
                        tvCurrentResultCLeft.setText(listResult.get(0).getcL());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getcR())) {
                        tvCurrentResultCRight.setText(listResult.get(0).getcR());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getxL())) {
                        tvCurrentResultXLeft.setText(listResult.get(0).getxL());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getxR())) {
                        tvCurrentResultXRight.setText(listResult.get(0).getxR());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getAddL())) {
                        tvCurrentResultAddLeft.setText(listResult.get(0).getAddL());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getAddR())) {
                        tvCurrentResultAddRight.setText(listResult.get(0).getAddR());
                    }
                    if (!TextUtils.isEmpty(listResult.get(0).getVerdict())) {
                        // The verdict is shown after a fixed label prefix, in the same style as
                        // the summary text of the other result fragment.
                        tvCurrentResultRecordDetailsResult.setText("本次结论：" + listResult.get(0).getVerdict());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment no longer references the destroyed view
        // hierarchy; setData must not be called after this.
        unbinder.unbind();
    }
}
