package app.ralrino.proxy;

/**
 * Read side of RalriNoDB that insert and toString rely on; each getter's return type follows the
 * nullability declared in the expected schema.
 */
public interface RalriNoDBAccessor {
    int realmGet$type();
    Long realmGet$create_date();
    String realmGet$name();
    String realmGet$time();
    String realmGet$timeRemind();
    String realmGet$unit();
    String realmGet$festival();
    boolean realmGet$isLunar();
    boolean realmGet$isFestival();
    long realmGet$dataTime();
    int realmGet$sugar();
    String realmGet$weather();
    int realmGet$color();
    String realmGet$message();
    String realmGet$index();
}
