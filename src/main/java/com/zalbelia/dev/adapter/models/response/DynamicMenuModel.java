/*
 * Plain mutable model for one menu entry. It is filled through its seven-argument constructor and
 * changed through setters. It carries no Gson annotations and has no no-argument constructor, so
 * every instance is built with all seven values.
 */
package com.zalbelia.dev.adapter.models.response;

public class DynamicMenuModel {
  private int id;
  private int icon;
  private String menuName;
  private boolean showMenuInBottom;
  /**
   * priority is only stored; nothing in this class sorts entries or compares this value.
   */
  private int priority;
  /**
   * Stored alone; this class does not check login state.
   */
  private boolean isLoginRequired;
  private String engCompareTitle;

  /**
   * Stores each argument in order without checks, so a null menuName or engCompareTitle is kept as
   * given.
   */
  public DynamicMenuModel(int id, int icon, String menuName, boolean showMenuInBottom, int priority, boolean isLoginRequired, String engCompareTitle) {
    this.id = id;
    this.icon = icon;
    this.menuName = menuName;
    this.showMenuInBottom = showMenuInBottom;
    this.priority = priority;
    this.isLoginRequired = isLoginRequired;
    this.engCompareTitle = engCompareTitle;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getIcon() {
    return icon;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public String getMenuName() {
    return menuName;
  }

  public void setMenuName(String menuName) {
    this.menuName = menuName;
  }

  public boolean isShowMenuInBottom() {
    return showMenuInBottom;
  }

  public void setShowMenuInBottom(boolean showMenuInBottom) {
    this.showMenuInBottom = showMenuInBottom;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public boolean isLoginRequired() {
    return isLoginRequired;
  }

  /**
   * The setter drops the "is" prefix while the getter keeps it, following the JavaBeans boolean
   * naming of isLoginRequired and setLoginRequired.
   */
  public void setLoginRequired(boolean loginRequired) {
    isLoginRequired = loginRequired;
  }

  public String getEngCompareTitle() {
    return engCompareTitle;
  }

  public void setEngCompareTitle(String engCompareTitle) {
    this.engCompareTitle = engCompareTitle;
  }
}
