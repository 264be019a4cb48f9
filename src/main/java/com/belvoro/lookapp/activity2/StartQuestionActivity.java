/*
 * Runs a twenty-question eye-health questionnaire in a list, lets the user pick answers, and posts
 * the chosen options with a computed score to the server. onCreate binds the views, initViews
 * creates the adapter and click handling, and initQuestion fills the shared question list. The
 * click listener flips selection flags on the QuestionBean objects in that list. moretextListener,
 * run by the extra title action whose text onCreate sets, reads those same flags back to build the
 * payload and add up the score. commitData sends the request and, on result code 0, posts a
 * QuestionEvent through EventBus and closes the screen.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter2.QuestionAdapter;
import com.belvoro.lookapp.bean.BaseBean;
import com.belvoro.lookapp.bean.CommitQuestionBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.QuestionBean;
import com.belvoro.lookapp.bean.event.QuestionEvent;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.OnItemClickListener2;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class StartQuestionActivity extends BaseActivity {

    // starting score before the answers' points are added
    private static final float BASE_SCORE = 60;

    /**
     * Filled in by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.startQuestionListRv)
    RecyclerView mStartQuestionListRv;

    /**
     * Question model shared with the adapter. Its order fixes each question's submitted topicId
     * (index + 1), and the selection state lives in the AnswerBean objects inside it.
     */
    private List<QuestionBean> list = new ArrayList<>();
    private QuestionAdapter mAdapter;
    /**
     * Source of the logged-in user's id, which is used for userId and, when no member is passed,
     * for memberID too.
     */
    private StaticLibs mInstance;
    /**
     * Member read from the "memberInfo" extra; null when the extra is absent.
     */
    private Mlist mMemberInfo;
    /**
     * Score sent to the server. It stays at BASE_SCORE until a submission passes the all-answered
     * check, then holds that attempt's sum.
     */
    private float score = BASE_SCORE;

    @Override
    public int setBaseView() {
        return R.layout.activity_start_question;
    }

    @Override
    public String setTitleText() {
        return "用眼健康评分";
    }

    /**
     * Order matters here. Views must be bound before initViews touches the RecyclerView, and
     * initViews must create mAdapter before initQuestion calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMoreText("提交");
        initViews();
        initQuestion();

    }

    /**
     * Builds the fixed question set in code, with titles taken from string resources. Each answer
     * carries its text, a signed weight added to BASE_SCORE when chosen, and a starting unselected
     * flag. With these weights the highest reachable total is 86 (60 + 26) and the lowest is 28
     * (60 - 32, taking the lowest answer everywhere and both negative picks on question 20).
     */
    private void initQuestion() {
        QuestionBean questionBean = new QuestionBean();
        questionBean.setTitle(mContext.getString(R.string.question1));
        ArrayList<QuestionBean.AnswerBean> answers1 = new ArrayList<>();
        answers1.add(new QuestionBean.AnswerBean("A.都没有近视", 1f, false));
        answers1.add(new QuestionBean.AnswerBean("B.单方600度以下近视", -1f, false));
        answers1.add(new QuestionBean.AnswerBean("C.单方600度以上近视", -2f, false));
        answers1.add(new QuestionBean.AnswerBean("D.双方600度以下近视", -2f, false));
        answers1.add(new QuestionBean.AnswerBean("E.双方600度以上近视", -4f, false));
        answers1.add(new QuestionBean.AnswerBean("F.一方600度以上，一方600度以下", -3f, false));
        questionBean.setAnswers(answers1);
        QuestionBean questionBean2 = new QuestionBean();
        questionBean2.setTitle(mContext.getString(R.string.question2));
        ArrayList<QuestionBean.AnswerBean> answers2 = new ArrayList<>();
        answers2.add(new QuestionBean.AnswerBean("A.小于2小时", 1f, false));
        answers2.add(new QuestionBean.AnswerBean("B.2-4小时", -1f, false));
        answers2.add(new QuestionBean.AnswerBean("C.大于4小时", -2f, false));
        questionBean2.setAnswers(answers2);
        QuestionBean questionBean3 = new QuestionBean();
        questionBean3.setTitle(mContext.getString(R.string.question3));
        ArrayList<QuestionBean.AnswerBean> answers3 = new ArrayList<>();
        answers3.add(new QuestionBean.AnswerBean("A.小于30分钟", 1f, false));
        answers3.add(new QuestionBean.AnswerBean("B.0.5-2小时", -1f, false));
        answers3.add(new QuestionBean.AnswerBean("C.大于2小时", -2f, false));
        questionBean3.setAnswers(answers3);
        QuestionBean questionBean4 = new QuestionBean();
        questionBean4.setTitle(mContext.getString(R.string.question4));
        ArrayList<QuestionBean.AnswerBean> answers4 = new ArrayList<>();
        answers4.add(new QuestionBean.AnswerBean("A.小于30分钟", -2f, false));
        answers4.add(new QuestionBean.AnswerBean("B.30分钟-2小时", -1f, false));
        answers4.add(new QuestionBean.AnswerBean("C.2-4小时", 1f, false));
        answers4.add(new QuestionBean.AnswerBean("D.4小时以上", 2f, false));
        questionBean4.setAnswers(answers4);
        QuestionBean questionBean5 = new QuestionBean();
        questionBean5.setTitle(mContext.getString(R.string.question5));
        ArrayList<QuestionBean.AnswerBean> answers5 = new ArrayList<>();
        answers5.add(new QuestionBean.AnswerBean("A.从来没有", 1f, false));
        answers5.add(new QuestionBean.AnswerBean("B.偶尔有", -1f, false));
        answers5.add(new QuestionBean.AnswerBean("C.经常有", -2f, false));
        questionBean5.setAnswers(answers5);
        QuestionBean questionBean6 = new QuestionBean();
        questionBean6.setTitle(mContext.getString(R.string.question6));
        ArrayList<QuestionBean.AnswerBean> answers6 = new ArrayList<>();
        answers6.add(new QuestionBean.AnswerBean("A.小于33CM", -1f, false));
        answers6.add(new QuestionBean.AnswerBean("B.大于等于33CM", 1f, false));
        questionBean6.setAnswers(answers6);
        QuestionBean questionBean7 = new QuestionBean();
        questionBean7.setTitle(mContext.getString(R.string.question7));
        ArrayList<QuestionBean.AnswerBean> answers7 = new ArrayList<>();
        answers7.add(new QuestionBean.AnswerBean("A.小于3.3CM", -1f, false));
        answers7.add(new QuestionBean.AnswerBean("B.大于等于3.3CM", 1f, false));
        questionBean7.setAnswers(answers7);
        QuestionBean questionBean8 = new QuestionBean();
        questionBean8.setTitle(mContext.getString(R.string.question8));
        ArrayList<QuestionBean.AnswerBean> answers8 = new ArrayList<>();
        answers8.add(new QuestionBean.AnswerBean("A.适中", 1f, false));
        answers8.add(new QuestionBean.AnswerBean("B.过暗", -1f, false));
        answers8.add(new QuestionBean.AnswerBean("C.过亮", -1f, false));
        questionBean8.setAnswers(answers8);
        QuestionBean questionBean9 = new QuestionBean();
        questionBean9.setTitle(mContext.getString(R.string.question9));
        ArrayList<QuestionBean.AnswerBean> answers9 = new ArrayList<>();
        answers9.add(new QuestionBean.AnswerBean("A.45分钟左右休息十分钟", 1f, false));
        answers9.add(new QuestionBean.AnswerBean("B.每45分钟户外活动或远眺15分钟以上", 2f, false));
        answers9.add(new QuestionBean.AnswerBean("C.连续读写不休息", -2f, false));
        answers9.add(new QuestionBean.AnswerBean("D.大于2小时休息", 1f, false));
        questionBean9.setAnswers(answers9);
        QuestionBean questionBean10 = new QuestionBean();
        questionBean10.setTitle(mContext.getString(R.string.question10));
        ArrayList<QuestionBean.AnswerBean> answers10 = new ArrayList<>();
        answers10.add(new QuestionBean.AnswerBean("A.有", -1f, false));
        answers10.add(new QuestionBean.AnswerBean("B.没有", 1f, false));
        questionBean10.setAnswers(answers10);
        QuestionBean questionBean11 = new QuestionBean();
        questionBean11.setTitle(mContext.getString(R.string.question11));
        ArrayList<QuestionBean.AnswerBean> answers11 = new ArrayList<>();
        answers11.add(new QuestionBean.AnswerBean("A.有", -1f, false));
        answers11.add(new QuestionBean.AnswerBean("B.没有", 1f, false));
        questionBean11.setAnswers(answers11);
        QuestionBean questionBean12 = new QuestionBean();
        questionBean12.setTitle(mContext.getString(R.string.question12));
        ArrayList<QuestionBean.AnswerBean> answers12 = new ArrayList<>();
        answers12.add(new QuestionBean.AnswerBean("A.从来不玩", 1f, false));
        answers12.add(new QuestionBean.AnswerBean("B.偶尔玩一下", -1f, false));
        answers12.add(new QuestionBean.AnswerBean("C.经常玩", -2f, false));
        questionBean12.setAnswers(answers12);
        QuestionBean questionBean13 = new QuestionBean();
        questionBean13.setTitle(mContext.getString(R.string.question13));
        ArrayList<QuestionBean.AnswerBean> answers13 = new ArrayList<>();
        answers13.add(new QuestionBean.AnswerBean("A.8小时以上", 1f, false));
        answers13.add(new QuestionBean.AnswerBean("B.6-8小时", -1f, false));
        answers13.add(new QuestionBean.AnswerBean("C.少于6小时", -2f, false));
        questionBean13.setAnswers(answers13);
        QuestionBean questionBean14 = new QuestionBean();
        questionBean14.setTitle(mContext.getString(R.string.question14));
        ArrayList<QuestionBean.AnswerBean> answers14 = new ArrayList<>();
        answers14.add(new QuestionBean.AnswerBean("A.从来没有", 1f, false));
        answers14.add(new QuestionBean.AnswerBean("B.偶尔出现", -1f, false));
        answers14.add(new QuestionBean.AnswerBean("C.经常出现", -2f, false));
        questionBean14.setAnswers(answers14);
        QuestionBean questionBean15 = new QuestionBean();
        questionBean15.setTitle(mContext.getString(R.string.question15));
        ArrayList<QuestionBean.AnswerBean> answers15 = new ArrayList<>();
        answers15.add(new QuestionBean.AnswerBean("A.从来没有", 1f, false));
        answers15.add(new QuestionBean.AnswerBean("B.偶尔出现", -1f, false));
        answers15.add(new QuestionBean.AnswerBean("C.经常出现", -2f, false));
        questionBean15.setAnswers(answers15);
        QuestionBean questionBean16 = new QuestionBean();
        questionBean16.setTitle(mContext.getString(R.string.question16));
        ArrayList<QuestionBean.AnswerBean> answers16 = new ArrayList<>();
        answers16.add(new QuestionBean.AnswerBean("A.累计两天并4小时以上", 2f, false));
        answers16.add(new QuestionBean.AnswerBean("B.累计两天并1-4小时", 1f, false));
        // A fractional weight, so the total can be fractional as well; for example 60 + 0.5 is
        // sent as "60.5".
        answers16.add(new QuestionBean.AnswerBean("C.累计两天并30分钟-1小时", 0.5f, false));
        // A zero-weight answer still counts as answered for the submit check but leaves the total
        // unchanged.
        answers16.add(new QuestionBean.AnswerBean("D.从来没有", 0f, false));
        questionBean16.setAnswers(answers16);
        QuestionBean questionBean17 = new QuestionBean();
        questionBean17.setTitle(mContext.getString(R.string.question17));
        ArrayList<QuestionBean.AnswerBean> answers17 = new ArrayList<>();
        answers17.add(new QuestionBean.AnswerBean("A.偶尔做", 0f, false));
        answers17.add(new QuestionBean.AnswerBean("B.每天一次", 1f, false));
        answers17.add(new QuestionBean.AnswerBean("C.每天两次以上", 2f, false));
        questionBean17.setAnswers(answers17);
        QuestionBean questionBean18 = new QuestionBean();
        questionBean18.setTitle(mContext.getString(R.string.question18));
        ArrayList<QuestionBean.AnswerBean> answers18 = new ArrayList<>();
        answers18.add(new QuestionBean.AnswerBean("A.偶尔吃", 1f, false));
        answers18.add(new QuestionBean.AnswerBean("B.频繁吃", -1f, false));
        questionBean18.setAnswers(answers18);
        QuestionBean questionBean19 = new QuestionBean();
        questionBean19.setTitle(mContext.getString(R.string.question19));
        ArrayList<QuestionBean.AnswerBean> answers19 = new ArrayList<>();
        answers19.add(new QuestionBean.AnswerBean("A.不喜欢蔬菜、水果、坚果类等", -1f, false));
        answers19.add(new QuestionBean.AnswerBean("B.不喜欢肉类", 0f, false));
        answers19.add(new QuestionBean.AnswerBean("C.都可以，不偏食", 1f, false));
        questionBean19.setAnswers(answers19);
        QuestionBean questionBean20 = new QuestionBean();
        questionBean20.setTitle(mContext.getString(R.string.question20));
        // The only multi-select question. Clicks toggle its answers one by one, it is submitted
        // with topicType 1, and the weight of every selected option is added.
        questionBean20.setMany(true);
        ArrayList<QuestionBean.AnswerBean> answers20 = new ArrayList<>();
        answers20.add(new QuestionBean.AnswerBean("A.经常和父母户外郊游等活动", 1f, false));
        answers20.add(new QuestionBean.AnswerBean("B.小伙伴较多，经常一起玩耍", 1f, false));
        answers20.add(new QuestionBean.AnswerBean("C.上课踊跃回答问题", 1f, false));
        answers20.add(new QuestionBean.AnswerBean("D.性格偏内向", -1f, false));
        answers20.add(new QuestionBean.AnswerBean("E.睡眠质量不好、经常说梦话等", -2f, false));
        questionBean20.setAnswers(answers20);
        // Insertion order defines topicId: the first question added is sent as 1 and the last as
        // 20, so reordering these lines changes the ids the server receives.
        list.add(questionBean);
        list.add(questionBean2);
        list.add(questionBean3);
        list.add(questionBean4);
        list.add(questionBean5);
        list.add(questionBean6);
        list.add(questionBean7);
        list.add(questionBean8);
        list.add(questionBean9);
        list.add(questionBean10);
        list.add(questionBean11);
        list.add(questionBean12);
        list.add(questionBean13);
        list.add(questionBean14);
        list.add(questionBean15);
        list.add(questionBean16);
        list.add(questionBean17);
        list.add(questionBean18);
        list.add(questionBean19);
        list.add(questionBean20);
        // The list was filled in place, so the adapter only needs a refresh. This relies on
        // initViews having already created mAdapter.
        mAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        mStartQuestionListRv.setFocusable(false);
        mStartQuestionListRv.setNestedScrollingEnabled(false);
        mInstance = StaticLibs.getInstance(mContext);
        // getSerializableExtra returns null when the extra is missing, and commitData checks for
        // that case.
        mMemberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");
        mStartQuestionListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuestionAdapter(mContext, list);
        mStartQuestionListRv.setAdapter(mAdapter);
        // position1 indexes the question in list and position2 the answer within that question.
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position1, int position2) {
                QuestionBean questionBean = list.get(position1);
                // Multi-select: flip only the tapped answer, so any combination, including none,
                // is possible.
                if (questionBean.isMany()) {
                    questionBean.getAnswers().get(position2).setSelect(!questionBean.getAnswers().get(position2).isSelect());
                } else {
                    // Single choice: clear every answer first so at most one stays selected.
                    // Tapping the already selected answer leaves it selected rather than clearing
                    // it.
                    for (QuestionBean.AnswerBean answerBean : questionBean.getAnswers()) {
                        answerBean.setSelect(false);
                    }
                    questionBean.getAnswers().get(position2).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Checks and packages the answers when the submit action fires. It walks the questions in
     * order. The first question with no selected answer shows a toast and returns before any
     * request is made, so the partly built data is dropped and score keeps its previous value.
     */
    @Override
    public void moretextListener() {
        super.moretextListener();
        List<CommitQuestionBean> data = new ArrayList<>();
        // A local running sum, so a rejected attempt never leaves a partial total in score.
        float total = BASE_SCORE;
        for (int i = 0; i < list.size(); i++) {
            CommitQuestionBean commitQuestionBean = new CommitQuestionBean();
            // Multi-select questions are sent as type 1 and single-choice questions as type 2.
            commitQuestionBean.setTopicType(list.get(i).isMany() ? 1 : 2);
            commitQuestionBean.setTopicId((i + 1));
            boolean isSelect = false;
            for (int j = 0; j < list.get(i).getAnswers().size(); j++) {
                if (list.get(i).getAnswers().get(j).isSelect()) {
                    // Options build up as 1-based indices, each followed by a comma. A new bean's
                    // options start out null and are treated as empty here. For example, picking A
                    // and D on question 20 builds "1,4,".
                    String previous = commitQuestionBean.getOptions();
                    commitQuestionBean.setOptions((previous == null ? "" : previous) + (j + 1) + ",");
                    isSelect = true;
                    // Example: answer A on question 1 adds 1 (60 → 61), then answer D on question
                    // 4 adds 2 (→ 63).
                    total += list.get(i).getAnswers().get(j).getScore();
                }
            }
            if (!isSelect) {
                Toast.makeText(mContext, "您还有题目未选择答案", Toast.LENGTH_SHORT).show();
                return;
            }
            // Drops the trailing comma, so "1,4," becomes "1,4". This is reached only when at
            // least one option was appended, so the string holds at least one character.
            String options = commitQuestionBean.getOptions();
            commitQuestionBean.setOptions(options.substring(0, options.length() - 1));
            data.add(commitQuestionBean);
        }
        // The sum is stored only after every question has passed the check.
        score = total;
        // The loading dialog stays up until one of commitData's callbacks dismisses it.
        UtilBox.showDialog(mContext, "加载中");
        commitData(data);
    }

    /**
     * Posts one form request carrying the member and user ids, the score and the answers as a JSON
     * array. Its callbacks close the dialog that moretextListener opened.
     */
    private void commitData(List<CommitQuestionBean> data) {
        HashMap<String, String> params = new HashMap<>();
        // When no member was passed in, the logged-in user's own id is sent as memberID.
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        params.put("userId", mInstance.getUserId());
        // Float-to-string conversion gives values such as "63.0" or "60.5".
        params.put("fenshu", score + "");
        // A serialized array of the per-question beans in topicId order, each holding topicId,
        // topicType and the comma-joined options.
        params.put("topicJosn", JSON.toJSONString(data));
        OkHttpUtils.post().url(MyUrl.START_QUESTION)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        Log.e("上传答题", "onResponse: " + response);
                        // Result code 0 counts as success. Any other code only shows the server
                        // message and keeps the screen open with the answers intact.
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            // When the screen was opened with from="project", the history screen
                            // is started before this one finishes.
                            if ("project".equals(getIntent().getStringExtra("from"))) {
                                startActivity(new Intent(mContext, QuestionTestHistoryActivity.class));
                            }
                            // Lets subscribers know an answer sheet was accepted, then closes this
                            // screen.
                            EventBus.getDefault().post(new QuestionEvent());
                            finish();
                        }
                    }
                });
    }

}
