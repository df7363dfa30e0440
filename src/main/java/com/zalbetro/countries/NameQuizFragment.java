package com.zalbetro.countries;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zalbetro.countries.data.Country;
import com.zalbetro.countries.data.CountryRepository;

/**
 * Quiz that shows a capital and asks for the matching country name on one of four buttons. A
 * correct first pick scores and moves on at once. A wrong pick stops scoring for that question,
 * marks the right button green and waits for Next.
 */
public class NameQuizFragment extends Fragment {

    /**
     * Bundle key for the question count; getInt gives 0 when the key is missing.
     */
    private static final String ARG_NR_OF_QUESTIONS = "nrQuestions";

    // UI components
    TextView questionText, numberText;
    Button optionA, optionB, optionC, optionD, nextButton;

    // Quiz logic fields
    Country currentCountry;
    List<Country> questions;
    CountryRepository database;
    /**
     * Both checkAnswer and the Next handler advance this, and the score dialog appears once it
     * reaches questionCount.
     */
    int index;
    int correctCount, questionCount, gameId, level;
    /**
     * Set by a wrong pick on the current question. While set, choosing the right answer neither
     * scores nor advances. Only the Next handler clears it.
     */
    boolean answered;


    // metoda care se ocupa cu inflaterea layout-ului
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The capital and continent quizzes share this layout, so every id looked up below must
        // exist in fragment_gcc.
        View v = inflater.inflate(R.layout.fragment_gcc, container, false);

        questionCount = getArguments().getInt(ARG_NR_OF_QUESTIONS);
        level = getArguments().getInt("level");

        // referintele catre componentele din interfata
        questionText = (TextView) v.findViewById(R.id.tv_question);
        optionA = (Button) v.findViewById(R.id.btn_a);
        optionB = (Button) v.findViewById(R.id.btn_b);
        optionC = (Button) v.findViewById(R.id.btn_c);
        optionD = (Button) v.findViewById(R.id.btn_d);
        nextButton = (Button) v.findViewById(R.id.next);
        numberText = (TextView) v.findViewById(R.id.tv_nr_of_question);

        // identificarea jocului curent
        gameId = ((GameActivity) getActivity()).getGameType();

        // initializeaza depozitul de date cu intrebari
        database = new CountryRepository(getActivity());
        database.loadCountries();
        // The list needs at least questionCount entries, because showQuestion reads every index up
        // to questionCount - 1.
        questions = database.pickCountriesByDifficulty(questionCount, level);

        // setare index pentru parcurgere intrebari
        index = 0;

        // afiseaza noua intrebare
        showQuestion(index);
        // adauga evenimentele (listener-ele) butoanelor: A, B, C, D
        optionA.setOnClickListener(new View.OnClickListener() {

            // The check uses the button's visible text; the tag set in showQuestion is not read.
            public void onClick(View view) {

                // incearca sa obtina textul de pe butonul A
                String selectedOption = optionA.getText().toString();
                // verifica optiunea selectata
                checkAnswer(selectedOption);
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // incearca sa obtina textul de pe butonul B
                String selectedOption = optionB.getText().toString();
                // verifica optiunea selectata
                checkAnswer(selectedOption);
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // incearca sa obtina textul de pe butonul C
                String selectedOption = optionC.getText().toString();
                // verifica optiunea selectata
                checkAnswer(selectedOption);
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // incearca sa obtina textul de pe butonul D
                String selectedOption = optionD.getText().toString();
                // verifica optiunea selectata
                checkAnswer(selectedOption);
            }
        });

        // vezi urmatoarea intrebare
        nextButton.setOnClickListener(new View.OnClickListener() {

            // On the last question this opens the score dialog and still runs the reset below.
            @Override
            public void onClick(View view) {

                // incrementeaza valoarea indexului
                index++;

                // numarul intrebarii este mai mic decat numarul total de intrebari?
                if (index < questionCount) {

                    // afiseaza noua intrebare
                    showQuestion(index);
                }

                else {

                    // cheama dialog box-ul cu scorul castigat
                    ScoreDialog dialog = new ScoreDialog((GameActivity)getActivity(), gameId, level, correctCount, questionCount);
                    dialog.showScoreDialog();
                }

                // ascunde butonul NEXT
                nextButton.setVisibility(View.GONE);
                // reseteaza culoarea de fundal a optiunilor
                optionA.setBackgroundResource(R.drawable.btn_red);
                optionB.setBackgroundResource(R.drawable.btn_red);
                optionC.setBackgroundResource(R.drawable.btn_red);
                optionD.setBackgroundResource(R.drawable.btn_red);
                // reseteaza fanion de raspuns la intrebare
                answered = false;
            }
        });

        return v;
    }

    // metoda de verificare a optiunii selectate
    public void checkAnswer(String selectedOption) {

        // optiunea selectata corespunde cu raspunsul corect?
        if (selectedOption.equalsIgnoreCase(currentCountry.getName())) {

            // daca nu s-a raspuns la intrebare, incrementeaz scorul curent
            if (!answered) {

                // incrementeaza scorul curent
                correctCount++;
                // trece la urmatoarea intrebare
                index++;

                // exista upcoming question?
                if (index < questionCount) {

                    // A correct pick needs no reset: answered is false, so no button was turned
                    // green and Next was never shown.
                    showQuestion(index);
                }

                else {

                    // cheama dialog box-ul cu scorul castigat
                    ScoreDialog dialog = new ScoreDialog((GameActivity)getActivity(), gameId, level, correctCount, questionCount);
                    dialog.showScoreDialog();
                }
            }
        }

        else {

            // seteaza optiunile sulectata ca fiind raspusa
            answered = true;

            // face butonul nextButton vizibil
            nextButton.setVisibility(View.VISIBLE);

            // verifica raspunsul corect si seteaza culoarea fundalului
            if (optionA.getText().toString().equals(currentCountry.getName()))
                optionA.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionB.getText().toString().equals(currentCountry.getName()))
                optionB.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionC.getText().toString().equals(currentCountry.getName()))
                optionC.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionD.getText().toString().equals(currentCountry.getName()))
                optionD.setBackgroundResource(R.drawable.btn_green_def);
        }
    }

    /**
     * Fills the prompt and four buttons for questions[number]. number + 1 is added before the
     * string join, so number 2 of 10 shows "3/10".
     */
    public void showQuestion(int number) {

        // afiseaza la ecran valoarea curenta a indexului
        numberText.setText(number + 1 + "/" + questionCount);

        // ia intrebarea curenta
        currentCountry = questions.get(number);

        // ia optiunile pentru intrebarea curenta
        String[] options = database.getRandomNames(currentCountry.getName());

        // creaza un tablou pentru optiunile gasite
        List<String> answers = new ArrayList<>();

        // getRandomNames must return at least three names, since answers.get(3) is read below.
        for (int i = 0; i < options.length; i++)
            answers.add(options[i]);

        // The correct name goes in last and the shuffle moves it to a random button.
        answers.add(currentCountry.getName());

        Collections.shuffle(answers);

        // seteaza textul fiecarui buton
        questionText.setText(currentCountry.getCapital());
        optionA.setText(answers.get(0));
        optionA.setTag(answers.get(0));

        optionB.setText(answers.get(1));
        optionB.setTag(answers.get(1));

        optionC.setText(answers.get(2));
        optionC.setTag(answers.get(2));

        optionD.setText(answers.get(3));
        optionD.setTag(answers.get(3));
    }
}
