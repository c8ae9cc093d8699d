/*
 * Holds one province with its cities and each city's area names as plain strings.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Province of the asset city.json. */
public class JsonBean {
    private List<CityListBean> cityList;
    private String name;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * Returns the province name under a different getter name; the outer class has no getName.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityListBean {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }
    }
}
