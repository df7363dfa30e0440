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
 * Quiz that shows a country name and asks for its capital on one of four buttons. The scoring
 * rules match the name quiz: a correct first pick scores and advances, while a wrong pick blocks
 * scoring until Next.
 */
public class CapitalQuizFragment extends Fragment {

    /**
     * Bundle key for the question count; a missing key reads as 0.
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
     * This is shared by the option handlers and Next. The score dialog opens when it reaches
     * questionCount.
     */
    int index;
    int correctCount, questionCount, level, gameId;
    /**
     * True once a wrong option was picked. After that, picking the right capital does nothing
     * until Next resets it.
     */
    boolean answered;


    // metoda care se ocupa cu inflaterea layout-ului
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This uses the same layout as the name and continent quizzes, so these ids must exist in
        // it.
        View v = inflater.inflate(R.layout.fragment_gcc, container, false);

        questionCount = getArguments().getInt(ARG_NR_OF_QUESTIONS);
        level = getArguments().getInt("level");

        // asociaza referintele TextView declarate in XML cu referintele din Java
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
        // At least questionCount countries must come back, or questions.get throws on a later
        // question.
        questions = database.pickCountriesByDifficulty(questionCount, level);

        // setare index la start
        index = 0;

        // afiseaza noua intrebare
        showQuestion(index);
        // adauga evenimentele (listener-ele) butoanelor: A, B, C, D
        optionA.setOnClickListener(new View.OnClickListener() {

            // Only the visible text is compared against the capital, not the tag.
            public void onClick(View view) {

                // retine textul optiunii A
                String selectedOption = optionA.getText().toString();
                // verifica optiunea selectata
                checkAnswer(selectedOption);
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // retine textul optiunii B
                String selectedOption = optionB.getText().toString();
                // verifica optiunea selectata
                checkAnswer(selectedOption);
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // retine textul optiunii C
                String selectedOption = optionC.getText().toString();
                checkAnswer(selectedOption);
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // retine textul optiunii D
                String selectedOption = optionD.getText().toString();
                // verifica optiunea selectata
                checkAnswer(selectedOption);
            }
        });

        // vezi urmatoarea intrebare
        nextButton.setOnClickListener(new View.OnClickListener() {

            // After the last question this shows the score dialog and still resets the buttons.
            @Override
            public void onClick(View view) {

                // se incrementeaza valoarea indexului
                index++;

                // suntem la final?
                if (index < questionCount) {

                    // actualizeaza interfata pentru noua intrebare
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
                // permite utilizatorului sa aleaga o noua optiune
                answered = false;
            }
        });

        return v;
    }

    // metoda de verificare a optiunii selectate
    public void checkAnswer(String selectedOption) {

        // optiunea selectata este corecta?
        if (selectedOption.equalsIgnoreCase(currentCountry.getCapital())) {

            // daca nu s-a selectat o optiune, incrementeaza scorul curent
            if (!answered) {

                // incrementeaza scorul curent
                correctCount++;
                // treci la urmatoare intrebare
                index++;

                // exista cel putin o alta intrebare ce poate fi luata in calcul?
                if (index < questionCount) {

                    // treci la urmatoare intrebare
                    showQuestion(index);
                }

                else {

                    // cheama dialog box-ul cu scorul castigat
                    ScoreDialog dialog = new ScoreDialog((GameActivity)getActivity(), gameId, level, correctCount, questionCount);
                    // Shown straight after the final correct pick, with no Next press needed.
                    dialog.showScoreDialog();
                }
            }
        }

        else {

            // a fost selectata o optiuine
            answered = true;

            // face vizibil butonul NEXT
            nextButton.setVisibility(View.VISIBLE);

            // coloreaza in verde butonul cu raspunsul corect
            if (optionA.getText().toString().equals(currentCountry.getCapital()))
                optionA.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionB.getText().toString().equals(currentCountry.getCapital()))
                optionB.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionC.getText().toString().equals(currentCountry.getCapital()))
                optionC.setBackgroundResource(R.drawable.btn_green_def);
            else if (optionD.getText().toString().equals(currentCountry.getCapital()))
                optionD.setBackgroundResource(R.drawable.btn_green_def);
        }
    }

    /**
     * Loads questions[number] into the view. The counter shows number + 1, so index 0 of 5 reads
     * "1/5".
     */
    public void showQuestion(int number) {

        // afiseaza numarul intrebarii selectate
        numberText.setText(number + 1 + "/" + questionCount);

        // attempts to get the current question
        currentCountry = questions.get(number);

        // ia optiunilee pentru intrebarea curenta
        String[] options = database.getRandomCapitals(currentCountry.getName());

        // creaza un tablou pentru optiuni
        List<String> answers = new ArrayList<>();

        // getRandomCapitals must supply at least three entries, since four list positions are read
        // below.
        for (int i = 0; i < options.length; i++)
            answers.add(options[i]);

        // The real capital is appended after the others and then shuffled among them.
        answers.add(currentCountry.getCapital());

        // amesteca optiunile pentru a nu avea la fiecare loc aceeasi optiune
        Collections.shuffle(answers);

        // seteaza textul pentru fiecare buton
        questionText.setText(currentCountry.getName());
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
