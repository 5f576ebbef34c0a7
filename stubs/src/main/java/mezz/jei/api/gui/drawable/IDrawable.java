// Stand-in for JEI (Just Enough Items) API: something drawn on screen, with its size.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
