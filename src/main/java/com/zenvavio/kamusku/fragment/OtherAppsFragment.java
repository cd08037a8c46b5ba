/*
 * Shows two grids of related apps, each backed by a fixed list of AppDescriptor entries holding a
 * name, a drawable id and a market: link. onCreateView builds each list in order, hands it to an
 * AppsGridAdapter and sets a click listener on the grid that reads the same list by position. A
 * tap parses that entry's link and starts an ACTION_VIEW intent for it, so whatever app on the
 * device handles market: links opens the listing. Nothing is kept in fields; the lists live only
 * in the view setup and in the listeners that capture them.
 */
package com.zenvavio.kamusku.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenvavio.indo_arabic_dict.R;
import com.zenvavio.kamusku.adapter.AppsGridAdapter;
import com.zenvavio.kamusku.model.AppDescriptor;

import java.util.ArrayList;
import java.util.List;

public class OtherAppsFragment extends Fragment {

    /**
     * No arguments are needed, because both grids are filled from constants in onCreateView.
     */
    public static OtherAppsFragment newInstance() {
        return new OtherAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_other_apps, container, false);

        // The first grid holds the eight entries added below, in the order they are added.
        GridView muslimAppsGridView = v.findViewById(R.id.muslim_apps_gridview);
        // Declared final so the anonymous click listener can read it; grid positions are indexes
        // into this list, so the order of add calls is the order of the tiles.
        final List<AppDescriptor> muslimAppDescriptorList = new ArrayList<AppDescriptor>();

        // Each entry sets a display name, a drawable id and the market: url that a tap on its tile
        // opens.
        AppDescriptor prayerTime = new AppDescriptor();
        prayerTime.setName("Jadwal Sholat");
        prayerTime.setIconId(R.drawable.ic_apps_jadwalsholat);
        prayerTime.setUrl("market://details?id=com.zenvavio.prayertime");

        muslimAppDescriptorList.add(prayerTime);

        AppDescriptor zakatCal = new AppDescriptor();
        zakatCal.setName("Kalkulator Zakat");
        zakatCal.setIconId(R.drawable.ic_apps_zakat_calculator);
        zakatCal.setUrl("market://details?id=com.zenvavio.newhitungzakat");

        muslimAppDescriptorList.add(zakatCal);

        AppDescriptor qiblah = new AppDescriptor();
        qiblah.setName("Arah Kiblat");
        qiblah.setIconId(R.drawable.ic_apps_kuning);
        qiblah.setUrl("market://details?id=com.zenvavio.qibla");

        muslimAppDescriptorList.add(qiblah);

        AppDescriptor ensiklopediaIslam = new AppDescriptor();
        ensiklopediaIslam.setName("Ensiklopedia Islam");
        ensiklopediaIslam.setIconId(R.drawable.ic_apps_ensiklopedia);
        ensiklopediaIslam.setUrl("market://details?id=com.zenvavio.islamicpedia");

        muslimAppDescriptorList.add(ensiklopediaIslam);

        AppDescriptor duaHarian = new AppDescriptor();
        duaHarian.setName("Doa Harian");
        duaHarian.setIconId(R.drawable.ic_apps_doa);
        duaHarian.setUrl("market://details?id=com.zenvavio.dailyduas");

        muslimAppDescriptorList.add(duaHarian);

        AppDescriptor nasihatIslam = new AppDescriptor();
        nasihatIslam.setName("Nasihat Islam");
        nasihatIslam.setIconId(R.drawable.ic_apps_nasihatislam);
        nasihatIslam.setUrl("market://details?id=com.zenvavio.islamicquotes");

        muslimAppDescriptorList.add(nasihatIslam);

        AppDescriptor hijriCal = new AppDescriptor();
        hijriCal.setName("Kalender Hijriah");
        hijriCal.setIconId(R.drawable.ic_apps_hijricalendar);
        hijriCal.setUrl("market://details?id=com.zenvavio.hijri");

        muslimAppDescriptorList.add(hijriCal);

        AppDescriptor quranApp = new AppDescriptor();
        quranApp.setName("Quran");
        quranApp.setIconId(R.drawable.ic_apps_quran);
        quranApp.setUrl("market://details?id=com.zenvavio.quran");

        muslimAppDescriptorList.add(quranApp);


        // The adapter gets the same list object the listener reads, so a tile's position picks the
        // matching entry.
        muslimAppsGridView.setAdapter(new AppsGridAdapter(getActivity(),muslimAppDescriptorList));

        muslimAppsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the tapped tile of this grid, so the url read here belongs
                // to that tile.
                Uri marketUri = Uri.parse(muslimAppDescriptorList.get(position).getUrl());
                try {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the intent; catching it keeps the tap from crashing the fragment.
                    startActivity(new Intent(Intent.ACTION_VIEW ,marketUri));
                } catch (ActivityNotFoundException e) {
                    // No app on this device opens market: links, so the tap opens nothing.
                }
            }
        });

        // The second grid's list of four entries, built the same way and also final so its
        // listener can read it.
        final List<AppDescriptor> otherAppsDescriptorList = new ArrayList<AppDescriptor>();

        AppDescriptor belajarBahasa = new AppDescriptor();
        belajarBahasa.setName("Belajar Bahasa");
        belajarBahasa.setIconId(R.drawable.ic_apps_belajarbahasa);
        belajarBahasa.setUrl("market://details?id=zenvavio.com.belajarbahasa");

        otherAppsDescriptorList.add(belajarBahasa);

        AppDescriptor kamuskuInggris = new AppDescriptor();
        kamuskuInggris.setName("Kamusku Inggris Indonesia");
        kamuskuInggris.setIconId(R.drawable.ic_apps_kamusku);
        kamuskuInggris.setUrl("market://details?id=com.dridev.kamusku");

        otherAppsDescriptorList.add(kamuskuInggris);

        AppDescriptor kamuskuTranslator = new AppDescriptor();
        kamuskuTranslator.setName("Kamusku Translator");
        kamuskuTranslator.setIconId(R.drawable.ic_apps_translator);
        kamuskuTranslator.setUrl("market://details?id=com.zenvavio.kamuskutranslator");

        otherAppsDescriptorList.add(kamuskuTranslator);

        AppDescriptor kamuskuIndonesia = new AppDescriptor();
        kamuskuIndonesia.setName("Kamusku Bahasa Indonesia");
        kamuskuIndonesia.setIconId(R.drawable.ic_apps_kbbi);
        kamuskuIndonesia.setUrl("market://details?id=com.zenvavio.kbbi");

        otherAppsDescriptorList.add(kamuskuIndonesia);

        // Looked up once its list is complete, then given an adapter and a listener just as the
        // first grid was.
        GridView otherAppsGridView = v.findViewById(R.id.other_apps_gridview);

        otherAppsGridView.setAdapter(new AppsGridAdapter(getActivity(),otherAppsDescriptorList));

        otherAppsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup by position, against the second list rather than the first.
                Uri marketUri = Uri.parse(otherAppsDescriptorList.get(position).getUrl());
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW ,marketUri));
                } catch (ActivityNotFoundException e) {
                    // No app on this device opens market: links, so the tap opens nothing.
                }
            }
        });
        // Both grids have their adapters and listeners before the view is returned.
        return v;
    }
}
