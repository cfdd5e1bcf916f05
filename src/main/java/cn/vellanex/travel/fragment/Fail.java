package cn.vellanex.travel.fragment;

/**
 * Lists the datawait entries of my topics.
 */
public class Fail extends Pending {

       @Override
       void loadTrips() {
              new LoadMyOrderThread(this, new MyOrderResultHandler(this)).start();
       }

       void parseWaitList(String data) {
              parseList(data, "datawait");
       }
}
