// Stand-in for the watering-can mod's config: its two Nether settings.
package cool.bot.dewdropwateringcans;

public final class Config {
    public static boolean allowNether = false;
    public static boolean allowNetheriteCanAnyways = true;

    private Config() {
    }
}
