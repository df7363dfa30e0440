/*
 * Runs a continent quiz. onCreateView reads the question count and level from the arguments, picks
 * that many countries, shows the first one and wires the four option buttons and Next.
 * showQuestion sets currentCountry and puts the right continent, shuffled in among the others, on
 * the buttons. checkAnswer and the Next listener share index, correctCount and answered. A right
 * first pick scores and moves on at once. A wrong pick sets answered, shows Next and turns the
 * right button green, so only Next can then move on. Once index reaches questionCount, either path
 * opens a ScoreDialog with correctCount out of questionCount.
 */
package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

/**
 * Quiz that shows a country name and asks for its continent on one of four buttons. The scoring and
 * Next flow match the name and capital quizzes.
 */
public class ContinentQuizFragment extends Fragment {

    /**
     * Key for the question count. The level is read under the plain key "level".
     */
    private static final String ARG_NR_OF_QUESTIONS = "nrQuestions";

    // UI components
    TextView questionText, numberText;
    Button optionA, optionB, optionC, optionD, nextButton;

    /**
     * Set only by showQuestion and read by checkAnswer, so a question must be on screen before any
     * option is clicked.
     */
    Country currentCountry;
    /**
     * Picked once in onCreateView. Position i holds question i + 1.
     */
    List<Country> questions;
    CountryRepository database;
    /**
     * Zero-based position of the question on screen. Reaching questionCount ends the quiz.
     */
    int index;
    /**
     * correctCount counts only right first picks. questionCount is both the quiz length and the
     * score's denominator. gameId and level are only passed on to ScoreDialog.
     */
    int correctCount, questionCount, level, gameId;
    /**
     * Set after a wrong pick. While it is true, a correct pick neither scores nor advances.
     */
    boolean answered;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Shared layout, so the same ids must exist in fragment_gcc.
        View v = inflater.inflate(R.layout.fragment_gcc, container, false);

        // A missing key gives 0. A fragment created without arguments fails here with a
        // NullPointerException.
        questionCount = getArguments().getInt(ARG_NR_OF_QUESTIONS);
        level = getArguments().getInt("level");

        questionText = (TextView) v.findViewById(R.id.tv_question);
        optionA = (Button) v.findViewById(R.id.btn_a);
        optionB = (Button) v.findViewById(R.id.btn_b);
        optionC = (Button) v.findViewById(R.id.btn_c);
        optionD = (Button) v.findViewById(R.id.btn_d);
        nextButton = (Button) v.findViewById(R.id.next);
        numberText = (TextView) v.findViewById(R.id.tv_nr_of_question);

        // The host must be a GameActivity or this cast throws.
        gameId = ((GameActivity) getActivity()).getGameType();

        database = new CountryRepository(getActivity());
        database.loadCountries();
        // Needs at least questionCount entries for showQuestion to read every index.
        questions = database.pickCountriesByDifficulty(questionCount, level);
        index = 0;

        // Runs before any listener is attached, so currentCountry is already set when the first
        // click reaches checkAnswer.
        showQuestion(index);

        optionA.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Compares the visible text; the tag is not used.
                String selectedOption = optionA.getText().toString();
                checkAnswer(selectedOption);
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                String selectedOption = optionB.getText().toString();
                checkAnswer(selectedOption);
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                String selectedOption = optionC.getText().toString();
                checkAnswer(selectedOption);
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                String selectedOption = optionD.getText().toString();
                checkAnswer(selectedOption);
            }
        });

        // Also runs after the last question: it opens the score dialog, then resets the buttons
        // anyway.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Next is visible only after a wrong pick, which left index on the missed
                // question, so this steps past it.
                index++;

                if (index < questionCount)
                    showQuestion(index);

                else {

                    // For example, one wrong pick among 20 questions gives 19 out of 20.
                    ScoreDialog dialog = new ScoreDialog((GameActivity)getActivity(), gameId, level, correctCount, questionCount);
                    dialog.showScoreDialog();
                }

                // Hides Next and turns all four buttons red again, which clears the green mark.
                // Clearing answered lets the new question score.
                nextButton.setVisibility(View.GONE);
                optionA.setBackgroundResource(R.drawable.btn_red);
                optionB.setBackgroundResource(R.drawable.btn_red);
                optionC.setBackgroundResource(R.drawable.btn_red);
                optionD.setBackgroundResource(R.drawable.btn_red);
                answered = false;
            }
        });

        return v;
    }

    /**
     * Three outcomes. A right pick while answered is false adds a point and moves on. A right pick
     * after a wrong one does nothing, so Next is needed. A wrong pick marks the question as
     * missed. For example, on question 3 of 20, wrong then right leaves correctCount unchanged and
     * index at 2 until Next is pressed.
     */
    public void checkAnswer(String selectedOption) {

        // The match ignores letter case.
        if (selectedOption.equalsIgnoreCase(currentCountry.getContinent())) {

            if (!answered) {

                correctCount++;
                // No button reset is needed on this path. Colours change only after a wrong pick,
                // and that blocks this branch until Next resets them.
                index++;

                if (index < questionCount)
                    showQuestion(index);

                else {

                    ScoreDialog dialog = new ScoreDialog((GameActivity)getActivity(), gameId, level, correctCount, questionCount);
                    dialog.showScoreDialog();
                }
            }
        }

        else {

            // A second wrong pick repeats these steps with the same result.
            answered = true;
            nextButton.setVisibility(View.VISIBLE);

            // Only the first button whose text exactly equals the continent turns green.
            if (optionA.getText().toString().equals(currentCountry.getContinent()))
                optionA.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionB.getText().toString().equals(currentCountry.getContinent()))
                optionB.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionC.getText().toString().equals(currentCountry.getContinent()))
                optionC.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionD.getText().toString().equals(currentCountry.getContinent()))
                optionD.setBackgroundResource(R.drawable.btn_green_def);
        }
    }

    public void showQuestion(int number) {

        // The addition runs before the string is joined. For a 20-question quiz, number 0 shows
        // "1/20".
        numberText.setText(number + 1 + "/" + questionCount);
        currentCountry = questions.get(number);

        // The returned list is modified in place. It must accept add, or
        // UnsupportedOperationException is thrown. It also needs at least three entries, since
        // options.get(3) is read.
        List<String> options = database.getOtherContinents(currentCountry.getContinent());

        // Only positions 0 to 3 reach the buttons. The right continent is sure to be shown only
        // when getOtherContinents returned exactly three entries.
        options.add(currentCountry.getContinent());

        // Shuffling puts the correct continent on a random button each time.
        Collections.shuffle(options);

        questionText.setText(currentCountry.getName());
        optionA.setText(options.get(0));
        // The tag holds the same string as the text. The tests find the right button by its tag.
        optionA.setTag(options.get(0));

        optionB.setText(options.get(1));
        optionB.setTag(options.get(1));

        optionC.setText(options.get(2));
        optionC.setTag(options.get(2));

        optionD.setText(options.get(3));
        optionD.setTag(options.get(3));
    }
}
