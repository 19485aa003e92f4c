package app.ui.base;

/**
 * The base of the api/*Service models that the presenters hold.
 */
public class BaseModel {
}
