package com.fenratro.mobile;

/**
 * Binding variable ids, numbered as the mapper's InnerBrLookup and the BindingImpl classes (which
 * compare the literal ids) number them: 0 is "_all", then the variable names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int colorRes = 1;
  public static final int confirmEnabled = 2;
  public static final int date = 3;
  public static final int done = 4;
  public static final int hasBottomMargin = 5;
  public static final int hub = 6;
  public static final int hubContact = 7;
  public static final int icon = 8;
  public static final int iconRes = 9;
  public static final int interactive = 10;
  public static final int isActionIconVisible = 11;
  public static final int isArrowVisible = 12;
  public static final int isDetailVisible = 13;
  public static final int isDividerVisible = 14;
  public static final int isSaveButtonVisible = 15;
  public static final int isVisible = 16;
  public static final int item = 17;
  public static final int label = 18;
  public static final int labelStartMargin = 19;
  public static final int labelText = 20;
  public static final int loadingMessage = 21;
  public static final int loadingTitle = 22;
  public static final int model = 23;
  public static final int navigationIcon = 24;
  public static final int placeholderItem = 25;
  public static final int primaryColor = 26;
  public static final int scannedCount = 27;
  public static final int selectableItem = 28;
  public static final int selectableParcelItem = 29;
  public static final int selectableService = 30;
  public static final int sequence = 31;
  public static final int sharedViewModel = 32;
  public static final int showNavigation = 33;
  public static final int successColorRes = 34;
  public static final int text = 35;
  public static final int textRes = 36;
  public static final int title = 37;
  public static final int totalCount = 38;
  public static final int uiModel = 39;
  public static final int value = 40;
  public static final int valueText = 41;
  public static final int viewModel = 42;

  // Names some screens bind under instead of "viewModel": their BindingImpl takes the view model
  // only under id 42, so these are the same id.
  public static final int viewmodel = 42;

  public static final int vm = 42;

  // No layout declares a "detail" variable, so setting it is a no-op (setVariable returns false).
  public static final int detail = 43;
}
