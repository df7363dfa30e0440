/*
 * Runs a flag quiz: each round shows a country name and four image buttons holding flag drawables,
 * one of them that country's flag. onCreateView reads the question count and level from the
 * arguments, loads the countries, picks the question list and shows the first question. Clicks go
 * to handleAnswer, which compares the clicked button's tag with the current country's flag id. A
 * correct first pick scores a point and advances at once. A wrong pick highlights the right flag
 * and waits for Next. After the last question a ScoreDialog reports correctCount out of
 * questionCount.
 */
package com.zalbetro.countries;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

public class FlagQuizFragment extends Fragment {

    private static final String ARG_NR_OF_QUESTIONS = "nrQuestions";

    // UI components
    TextView questionText, numberText;
    /**
     * Each button's tag holds the Integer drawable id of the flag it shows, so the click handlers
     * compare ids rather than images.
     */
    ImageButton optionA, optionB, optionC, optionD;
    Button nextButton;

    // Quiz logic fields
    List<Country> questions;
    CountryRepository database;
    Country currentQuestion;
    int index;
    int correctCount, questionCount, level, gameId;
    /**
     * Set by a wrong pick and cleared only by Next, so a later correct click on the same question
     * neither scores nor advances.
     */
    boolean answered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // These are read before showQuestion runs, because showQuestion prints questionCount and
        // indexes the question list with it.
        questionCount = getArguments().getInt(ARG_NR_OF_QUESTIONS);
        level = getArguments().getInt("level");

        View v = inflater.inflate(R.layout.fragment_gcf, container, false);

        questionText = (TextView) v.findViewById(R.id.tv_question);
        optionA = (ImageButton) v.findViewById(R.id.btn_a);
        optionB = (ImageButton) v.findViewById(R.id.btn_b);
        optionC = (ImageButton) v.findViewById(R.id.btn_c);
        optionD = (ImageButton) v.findViewById(R.id.btn_d);
        nextButton = (Button) v.findViewById(R.id.next);
        numberText = (TextView) v.findViewById(R.id.tv_nr_of_question);

        // initializeaza jocul curent
        gameId = ((GameActivity) getActivity()).getGameType();

        // incarca baza de date cu tarile
        database = new CountryRepository(getActivity());
        database.loadCountries();
        // index only reaches showQuestion while it is below questionCount, so this list must hold
        // at least questionCount countries.
        questions = database.pickCountriesByDifficulty(questionCount, level);
        index = 0;

        showQuestion(index);

        optionA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // The cast unboxes the Integer stored by showQuestion; it needs showQuestion to
                // have run first so that the tag is set.
                int selectedOption = (int)optionA.getTag();
                handleAnswer(selectedOption);
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                int selectedOption = (int)optionB.getTag();
                handleAnswer(selectedOption);
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                int selectedOption = (int)optionC.getTag();
                handleAnswer(selectedOption);
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                int selectedOption = (int)optionD.getTag();
                handleAnswer(selectedOption);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Next moves on in every case: it shows the next question, or the score dialog
                // after the last one, then restores the unanswered state.
                index++;

                if (index < questionCount)
                    showQuestion(index);

                else {
                    // arata scorul intr-un pop-up
                    ScoreDialog dialog = new ScoreDialog((GameActivity)getActivity(), gameId, level, correctCount, questionCount);
                    dialog.showScoreDialog();
                }

                nextButton.setVisibility(View.GONE);
                optionA.setBackgroundColor(Color.argb(64, 131, 17, 17));
                optionB.setBackgroundColor(Color.argb(64, 131, 17, 17));
                optionC.setBackgroundColor(Color.argb(64, 131, 17, 17));
                optionD.setBackgroundColor(Color.argb(64, 131, 17, 17));
                answered = false;

            }
        });

        return v;
    }

    /**
     * A match while answered is false advances the quiz. Any mismatch marks the question answered
     * and reveals the correct option.
     */
    private void handleAnswer(int selectedFlag) {

        if (selectedFlag == currentQuestion.getFlagResId()) {

            if (!answered) {

                correctCount++;
                nextButton.setVisibility(View.GONE);
                resetOptionColors();
                index++;

                if (index < questionCount)
                    showQuestion(index);
                else {

                    // arata scorul intr-un pop-up
                    ScoreDialog dialog = new ScoreDialog((GameActivity)getActivity(), gameId, level, correctCount, questionCount);
                    dialog.showScoreDialog();
                }
            }
        }

        else {

            answered = true;
            nextButton.setVisibility(View.VISIBLE);

            // The green, mostly opaque background marks the button whose tag equals the answer's
            // id. At most one button is recolored, because the chain stops at the first match.
            if ((int)optionA.getTag() == currentQuestion.getFlagResId())
                optionA.setBackgroundColor(Color.argb(230, 120, 171, 70));
            else if ((int)optionB.getTag() == currentQuestion.getFlagResId())
                optionB.setBackgroundColor(Color.argb(230, 120, 171, 70));
            else if ((int)optionC.getTag() == currentQuestion.getFlagResId())
                optionC.setBackgroundColor(Color.argb(230, 120, 171, 70));
            else if ((int)optionD.getTag() == currentQuestion.getFlagResId())
                optionD.setBackgroundColor(Color.argb(230, 120, 171, 70));
        }
    }

    /**
     * Uses the same translucent colour as the Next handler, so both paths give the buttons the
     * same look.
     */
    private void resetOptionColors() {

        // Reset backgrounds to default
        optionA.setBackgroundColor(Color.argb(64, 131, 17, 17));
        optionB.setBackgroundColor(Color.argb(64, 131, 17, 17));
        optionC.setBackgroundColor(Color.argb(64, 131, 17, 17));
        optionD.setBackgroundColor(Color.argb(64, 131, 17, 17));
    }

    private void showQuestion(int number) {

        // The int addition runs before the string concatenation, so number 0 with questionCount 10
        // shows "1/10".
        numberText.setText(number + 1 + "/" + questionCount);

        currentQuestion = questions.get(number);

        // The four buttons read answers 0 to 3, so this array must hold at least three wrong flags
        // to go with the correct one.
        int[] options = database.getRandomFlags(currentQuestion.getName());

        List<Integer> answers = new ArrayList<>();

        for (int i = 0; i < options.length; i++)
            answers.add(options[i]);

        answers.add(currentQuestion.getFlagResId());

        // Shuffling keeps the correct flag from always landing on optionD, since it was added
        // last.
        Collections.shuffle(answers);

        questionText.setText(currentQuestion.getName());

        optionA.setImageResource(answers.get(0));
        optionA.setTag(answers.get(0));

        optionB.setImageResource(answers.get(1));
        optionB.setTag(answers.get(1));

        optionC.setImageResource(answers.get(2));
        optionC.setTag(answers.get(2));

        optionD.setImageResource(answers.get(3));
        optionD.setTag(answers.get(3));
    }
}
