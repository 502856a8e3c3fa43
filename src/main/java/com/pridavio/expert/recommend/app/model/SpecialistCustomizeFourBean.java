/*
 * Holds a list of SpecialistCustomizeFour items. The list starts empty, not null, but setResult
 * can replace it with any list, including null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialistCustomizeFourBean implements Serializable {

    private ArrayList<SpecialistCustomizeFour> result = new ArrayList<>();

    public ArrayList<SpecialistCustomizeFour> getResult() {
        return result;
    }

    public void setResult(ArrayList<SpecialistCustomizeFour> result) {
        this.result = result;
    }
}
