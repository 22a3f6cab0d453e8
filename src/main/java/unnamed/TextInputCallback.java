/*
 * View callback that receives three entered text inputs together.
 */
package unnamed;

public interface TextInputCallback extends BaseView4 {
  void onInputsEntered(String input1, String input2, String input3);
}
