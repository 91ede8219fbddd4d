/*
 * Gson-mapped config root: item entries and block entries, each list starting empty.
 */
package net.alrelix.moondrillcannontweaker.config;

import java.util.ArrayList;
import java.util.List;

public class TweakerConfig {

    public List<TweakerEntry> items = new ArrayList<>();
    public List<TweakerEntry> blocks = new ArrayList<>();

}
