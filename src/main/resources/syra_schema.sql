-- Tables of the billing plug-in in the host database (applied each time the host's data layer opens).
create table if not exists public.syra_valid_version (atype varchar, aversion int);
create table if not exists public.syra_needs (atype varchar, avalue text);
create table if not exists public.syra_cod_plaf (no_enten int, cod_spec int, lieu varchar, cod_acte int, mois int, mois003 int, plafdiff varchar, coderech int, plaf_act int, plaf_nb int, plaf_int int);
