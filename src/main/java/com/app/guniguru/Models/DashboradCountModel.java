/*
 * Wraps the data object of a dashboard-count response: Gson decodes the "data" key into a
 * DashboardCount that holds two integer counts. The outer field stays null when the response has
 * no data key.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboradCountModel {


    @SerializedName("data")
    @Expose
    private DashboardCount dashboardCount = null;

    public DashboardCount getDashboardCount() {
        return dashboardCount;
    }

    public void setDashboardCount(DashboardCount dashboardCount) {
        this.dashboardCount = dashboardCount;
    }


    /**
     * A non-static inner class, so Java code that builds one needs an enclosing instance, as in
     * model.new DashboardCount().
     */
    public class DashboardCount{
        /**
         * Both counts are primitive ints and read 0 when their keys are missing.
         */
        @SerializedName("card_graph_data")
        @Expose
        private int card_graph_data;
        @SerializedName("card_data")
        @Expose
        private int card_data;

        public int getCard_data() {
            return card_data;
        }

        public int getCard_graph_data() {
            return card_graph_data;
        }

        public void setCard_data(int card_data) {
            this.card_data = card_data;
        }

        public void setCard_graph_data(int card_graph_data) {
            this.card_graph_data = card_graph_data;
        }
    }

}
