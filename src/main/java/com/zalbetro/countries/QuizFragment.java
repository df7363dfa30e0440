/*
 * Runs one flag quiz. Question count and level come from the arguments, the game type from the
 * hosting GameActivity, and a shuffled country list from CountryRepository. showQuestion shows the
 * flag at the current index with four shuffled names, and each answer button sends its text to
 * checkAnswer. A correct first tap scores and advances at once; a wrong tap highlights the right
 * name and reveals the next button, which advances and resets the buttons. When the index reaches
 * the question count, a ScoreDialog shows the final score.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

public class QuizFragment extends Fragment {
    ImageView questionImage;
    Button buttonA, buttonB, buttonC, buttonD;
    TextView questionNumberText;
    CountryRepository database;
    /**
     * Indexes 0 to totalQuestions-1 are read from this list, so it needs at least totalQuestions
     * entries or questions.get throws.
     */
    List<Country> questions;
    Country currentQuestion;
    int currentIndex, score, totalQuestions, level, gameType;
    /**
     * Becomes true after a wrong tap on the current question and blocks scoring a later correct
     * tap; only the next button clears it.
     */
    boolean answered;
    Button nextButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fl_co, container, false);

        // Missing keys read as 0; even with totalQuestions 0 the first question is still shown,
        // because showQuestion(0) below runs unconditionally.
        totalQuestions = getArguments().getInt("nrQuestions");
        level = getArguments().getInt("level");

        questionImage = (ImageView) v.findViewById(R.id.im_question);
        buttonA = (Button) v.findViewById(R.id.btn_a);
        buttonB = (Button) v.findViewById(R.id.btn_b);
        buttonC = (Button) v.findViewById(R.id.btn_c);
        buttonD = (Button) v.findViewById(R.id.btn_d);
        nextButton =(Button) v.findViewById(R.id.next);
        questionNumberText = (TextView) v.findViewById(R.id.tv_nr_of_question);

        // The cast ties this fragment to GameActivity; any other host throws ClassCastException
        // here.
        gameType = ((GameActivity) getActivity()).getGameType();

        database = new CountryRepository(getActivity());
        database.loadCountries();
        questions = database.getShuffledCountries();

        currentIndex = 0;

        // Must come after database and questions are set, since showQuestion reads both.
        showQuestion(currentIndex);

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String answer = buttonA.getText().toString();
                checkAnswer(answer);
            }
        });
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String answer = buttonB.getText().toString();
                checkAnswer(answer);
            }
        });
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String answer = buttonC.getText().toString();
                checkAnswer(answer);
            }
        });
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String answer = buttonD.getText().toString();
                checkAnswer(answer);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with totalQuestions 20, pressing next on index 19 makes it 20, so the
                // score dialog is shown instead of another question.
                currentIndex++;
                if(currentIndex < totalQuestions) {
                    showQuestion(currentIndex);
                } else {
                    new ScoreDialog((GameActivity)getActivity(),gameType,level,score,totalQuestions).showScoreDialog();
                }
                // The reset runs in both branches, clearing the green highlight and the answered
                // flag so the following question can score again.
                nextButton.setVisibility(View.GONE);
                buttonA.setBackgroundResource(R.drawable.btn_red);
                buttonB.setBackgroundResource(R.drawable.btn_red);
                buttonC.setBackgroundResource(R.drawable.btn_red);
                buttonD.setBackgroundResource(R.drawable.btn_red);
                answered=false;
            }
        });


        return v;
    }


    public void checkAnswer(String answer) {

        // The name match ignores case. A correct tap made after a wrong one on the same question
        // does nothing, because answered stays true until next is pressed.
        if (answer.equalsIgnoreCase(currentQuestion.getName())) {
            if(!answered){
                score++;
                // A correct answer moves on without the next button. For example, score 4 at index
                // 5 becomes score 5 at index 6.
                currentIndex++;
                if(currentIndex < totalQuestions) {
                    showQuestion(currentIndex);
                } else {
                    new ScoreDialog((GameActivity)getActivity(),gameType,level,score,totalQuestions).showScoreDialog();
                }
            }
        } else {
            answered=true;
            nextButton.setVisibility(View.VISIBLE);
            // Only the first button whose text exactly equals the correct name turns green; the
            // wrongly tapped button keeps its background.
            if(buttonA.getText().toString().equals(currentQuestion.getName())){
                buttonA.setBackgroundResource(R.drawable.btn_green_def);
            } else if (buttonB.getText().toString().equals(currentQuestion.getName())){
                buttonB.setBackgroundResource(R.drawable.btn_green_def);
            }else if (buttonC.getText().toString().equals(currentQuestion.getName())){
                buttonC.setBackgroundResource(R.drawable.btn_green_def);
            }else if (buttonD.getText().toString().equals(currentQuestion.getName())){
                buttonD.setBackgroundResource(R.drawable.btn_green_def);
            }
        }
    }

    public void showQuestion(int index) {
        questionNumberText.setText((index + 1) + "/" + totalQuestions);

        currentQuestion = questions.get(index);

        // The buttons read alternatives 0 to 3, so with three random names plus the correct one,
        // each name lands on exactly one button.
        String[] rndNames = database.getRandomNames(currentQuestion.getName());
        List<String> alternatives = new ArrayList<String>();

        for (int i = 0; i < rndNames.length; i++) {
            alternatives.add(rndNames[i]);
        }
        alternatives.add(currentQuestion.getName());

        // Shuffling after the correct name is appended puts it on a random button instead of
        // always on D.
        Collections.shuffle(alternatives);

        questionImage.setImageResource(currentQuestion.getFlagResId());
        buttonA.setText(alternatives.get(0));
        // Each tag holds the same name as its text, but the click handlers compare button text,
        // not tags.
        buttonA.setTag(alternatives.get(0));
        buttonB.setText(alternatives.get(1));
        buttonB.setTag(alternatives.get(1));
        buttonC.setText(alternatives.get(2));
        buttonC.setTag(alternatives.get(2));
        buttonD.setText(alternatives.get(3));
        buttonD.setTag(alternatives.get(3));
    }
}
