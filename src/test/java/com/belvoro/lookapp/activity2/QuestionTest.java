/*
 * Runs the 20-question questionnaire end to end. A member is chosen from the history screen's add
 * button, and every question is answered through the nested answer lists. Submission is checked in
 * the toast, the per-day history list and the server's score record. A second run starts from the
 * project screen: an incomplete sheet is refused, and a finished one leads to the history.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.activity2.home.ProjectActivity;
import com.belvoro.lookapp.utils.StaticLibs;

import org.json.JSONArray;
import org.junit.Test;

public class QuestionTest extends RecordsTestCase {

    /** Taps answer a (0-based) of question q. */
    private static void answer(StartQuestionActivity screen, int q, int a) {
        // Each question row holds its own answer RecyclerView. row() lays both lists out so the
        // nested answer row exists before it is clicked.
        RecyclerView answers = row((RecyclerView) screen.findViewById(R.id.startQuestionListRv), q)
                .findViewById(R.id.item_question_answer_list);
        row(answers, a).findViewById(R.id.item_question_answer_ll).performClick();
        idle();
    }

    /** The first answer of questions 1-19 (6 points), and on question 20 A and D (0 points). */
    private static void answerAll(StartQuestionActivity screen) {
        for (int q = 0; q < 19; q++) {
            answer(screen, q, 0);
        }
        // Question 20 takes several answers, so tapping A and then D leaves both chosen.
        answer(screen, 19, 0);
        answer(screen, 19, 3);
    }

    @Test
    public void twentyAnswersAreScoredStoredAndListedByDay() throws Exception {
        account("13900000401");
        addMember("小明", "男");
        MainActivity home = home();
        click(home, R.id.mine_question_ll_btn);
        QuestionTestHistoryActivity history = next(home, QuestionTestHistoryActivity.class);
        click(history, R.id.base_activity_moretext);
        ChoiceMemberActivity choice = next(history, ChoiceMemberActivity.class);
        choose(choice, "小明");
        final StartQuestionActivity questions = next(choice, StartQuestionActivity.class);
        // a single choice changes with a tap; question 20 keeps several
        answer(questions, 0, 1);
        answerAll(questions);
        click(questions, R.id.base_activity_moretext);
        // The screen finishes only after the server accepts the answers, so the test polls instead
        // of asserting at once.
        waitFor("sent", questions::isFinishing);
        assertEquals("提交成功", toast());
        assertNull(shadowOf(questions).getNextStartedActivity());

        final RecyclerView days = history.findViewById(R.id.questionHistoryListRv);
        waitFor("listed", () -> rows(days) == 1);
        RecyclerView day = row(days, 0).findViewById(R.id.item_question_history1_list);
        assertEquals("小明", rowText(day, 0, R.id.item_question_history_name));
        assertEquals("66.0分", rowText(day, 0, R.id.item_question_history_score));
        // The day header is the date part of the record's time, which is its first ten characters.
        assertEquals(rowText(day, 0, R.id.item_question_history_time).substring(0, 10),
                rowText(days, 0, R.id.item_question_history1_time));
        // and the server got the member's answers
        JSONArray list = post("api/fenshujilu", "userID", StaticLibs.getInstance(home).getUserId(), "page", "1", "rows", "15").getJSONObject("data").getJSONArray("list");
        // With zero delta, the stored score must equal exactly the 66.0 that the history shows.
        assertEquals(66.0, list.getJSONObject(0).getJSONArray("jilu").getJSONObject(0).getDouble("fenshu"), 0);
    }

    @Test
    public void anUnansweredQuestionIsRefusedAndFromProjectTheHistoryOpens() throws Exception {
        account("13900000402");
        addMember("小明", "男");
        ProjectActivity project = start(ProjectActivity.class);
        // ProjectActivity passes on the member it got; here none: the account holder answers
        click(project, R.id.llayout_project_question);
        click(project, R.id.tv_progect_confirm);
        // The confirm only queues the intent. The test starts StartQuestionActivity from that
        // intent so the extras ProjectActivity set are kept.
        Intent asked = started(StartQuestionActivity.class);
        final StartQuestionActivity questions = start(StartQuestionActivity.class, asked);
        answer(questions, 0, 0);
        click(questions, R.id.base_activity_moretext);
        assertEquals("您还有题目未选择答案", toast());
        assertFalse(questions.isFinishing());
        answerAll(questions);
        click(questions, R.id.base_activity_moretext);
        waitFor("sent", questions::isFinishing);
        // Coming from the project screen, a successful submit opens the history, unlike the first
        // test where nothing is started.
        started(QuestionTestHistoryActivity.class);
    }
}
